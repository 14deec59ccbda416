// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod names; f_50016_ is air, f_49990_/f_49991_ water and lava, f_50095_ a sign.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Air is a plain Block here, where Minecraft uses an air block class; BlockState recognises it
     * only by identity.
     */
    public static final Block f_50016_ = b();
    public static final LiquidBlock f_49990_ = new LiquidBlock(BlockBehaviour.Properties.m_284310_()), f_49991_ = new LiquidBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50095_ = new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos) { return new SignBlockEntity(pos); }
    };
    /**
     * In Minecraft these blocks are built with their own properties and often their own block
     * classes; here each is a plain Block from b(), so they differ only by identity.
     */
    public static final Block f_152467_ = b(), f_152468_ = b(), f_152469_ = b(), f_152470_ = b(), f_152471_ = b(), f_152472_ = b(), f_152473_ = b(), f_152474_ = b(),
            f_152475_ = b(), f_152479_ = b(), f_152490_ = b(), f_152491_ = b(), f_152492_ = b(), f_152493_ = b(), f_152494_ = b(), f_152495_ = b(),
            f_152496_ = b(), f_152497_ = b(), f_152499_ = b(), f_152500_ = b(), f_152504_ = b(), f_152505_ = b(), f_152506_ = b(), f_152537_ = b(),
            f_152538_ = b(), f_152539_ = b(), f_152540_ = b(), f_152541_ = b(), f_152542_ = b(), f_152543_ = b(), f_152544_ = b(), f_152548_ = b(),
            f_152549_ = b(), f_152550_ = b(), f_152551_ = b(), f_152587_ = b(), f_152588_ = b(), f_152597_ = b(), f_220832_ = b(), f_220843_ = b(),
            f_220844_ = b(), f_220855_ = b(), f_220856_ = b(), f_220857_ = b(), f_220858_ = b(), f_220859_ = b(), f_220860_ = b(), f_220861_ = b(),
            f_220863_ = b(), f_220864_ = b(), f_220865_ = b(), f_244299_ = b(), f_244477_ = b(), f_271170_ = b(), f_271197_ = b(), f_271304_ = b(),
            f_271329_ = b(), f_271439_ = b(), f_276445_ = b(), f_276595_ = b(), f_276665_ = b(), f_49992_ = b(), f_49994_ = b(), f_49995_ = b(),
            f_49996_ = b(), f_49997_ = b(), f_49998_ = b(), f_50034_ = b(), f_50044_ = b(), f_50059_ = b(), f_50069_ = b(), f_50080_ = b(), f_50087_ =
            b(), f_50089_ = b(), f_50090_ = b(), f_50091_ = b(), f_50092_ = b(), f_50093_ = b(), f_50094_ = b(), f_50122_ = b(), f_50129_ = b(),
            f_50134_ = b(), f_50135_ = b(), f_50136_ = b(), f_50137_ = b(), f_50138_ = b(), f_50173_ = b(), f_50228_ = b(), f_50264_ = b(), f_50334_ =
            b(), f_50359_ = b(), f_50440_ = b(), f_50454_ = b(), f_50470_ = b(), f_50493_ = b(), f_50571_ = b(), f_50616_ = b(), f_50617_ = b(),
            f_50618_ = b(), f_50619_ = b(), f_50620_ = b(), f_50621_ = b(), f_50622_ = b(), f_50623_ = b(), f_50624_ = b(), f_50625_ = b(), f_50652_ =
            b(), f_50653_ = b(), f_50654_ = b(), f_50655_ = b(), f_50656_ = b(), f_50657_ = b(), f_50658_ = b(), f_50659_ = b(), f_50660_ = b(),
            f_50661_ = b(), f_50662_ = b(), f_50663_ = b(), f_50664_ = b(), f_50665_ = b(), f_50666_ = b(), f_50667_ = b(), f_50668_ = b(), f_50669_ =
            b(), f_50670_ = b(), f_50671_ = b(), f_50672_ = b(), f_50673_ = b(), f_50674_ = b(), f_50675_ = b(), f_50676_ = b(), f_50679_ = b(),
            f_50680_ = b(), f_50681_ = b(), f_50683_ = b(), f_50685_ = b(), f_50686_ = b(), f_50687_ = b(), f_50688_ = b(), f_50689_ = b(), f_50690_ =
            b(), f_50691_ = b(), f_50693_ = b(), f_50694_ = b(), f_50695_ = b(), f_50696_ = b(), f_50697_ = b(), f_50698_ = b(), f_50699_ = b(),
            f_50700_ = b(), f_50701_ = b(), f_50702_ = b(), f_50703_ = b(), f_50704_ = b(), f_50715_ = b(), f_50716_ = b(), f_50717_ = b(), f_50718_ =
            b(), f_50719_ = b(), f_50720_ = b(), f_50721_ = b(), f_50722_ = b(), f_50724_ = b(), f_50730_ = b(), f_50734_ = b(), f_50745_ = b(),
            f_50752_ = b();

    /**
     * The properties made here are dropped by the Block constructor, while in Minecraft they set
     * strength, sound and the like.
     */
    private static Block b() { return new Block(BlockBehaviour.Properties.m_284310_()); }
}
