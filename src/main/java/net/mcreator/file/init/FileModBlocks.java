/*
 * Declares the mod's blocks through one DeferredRegister in the file namespace. Each entry pairs a
 * registry name with a constructor reference, so no block is built until the registry event runs.
 * FileModItems wraps these same objects as block items, and the fakewheat name is the one
 * WheatfieldEvents looks up.
 */
package net.mcreator.file.init;

import net.mcreator.file.block.FakeCoalOreBlock;
import net.mcreator.file.block.FakeCopperOreBlock;
import net.mcreator.file.block.FakeDiamondOreBlock;
import net.mcreator.file.block.FakeEmeraldOreBlock;
import net.mcreator.file.block.FakeGoldOreBlock;
import net.mcreator.file.block.FakeIronOreBlock;
import net.mcreator.file.block.FakeLapisOreBlock;
import net.mcreator.file.block.FakeRedstoneOreBlock;
import net.mcreator.file.block.FakewheatBlock;
import net.mcreator.file.block.MissingnoBlock;
import net.mcreator.file.block.ReturntosenderBlock;
import net.mcreator.file.block.WheattpBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FileModBlocks {

    public static final DeferredRegister<Block> REGISTRY;

    public static final RegistryObject<Block> MISSINGNO;

    public static final RegistryObject<Block> FAKE_COAL_ORE;

    public static final RegistryObject<Block> FAKE_COPPER_ORE;

    public static final RegistryObject<Block> FAKE_GOLD_ORE;

    public static final RegistryObject<Block> FAKE_IRON_ORE;

    public static final RegistryObject<Block> FAKE_LAPIS_ORE;

    public static final RegistryObject<Block> FAKE_REDSTONE_ORE;

    public static final RegistryObject<Block> FAKE_EMERALD_ORE;

    public static final RegistryObject<Block> FAKE_DIAMOND_ORE;

    public static final RegistryObject<Block> RETURNTOSENDER;

    public static final RegistryObject<Block> FAKEWHEAT;

    public static final RegistryObject<Block> WHEATTP;

    static {
        // REGISTRY is assigned first because each register call below uses it; moving it later
        // would leave it null when the first entry is added.
        REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "file");
        // register keeps only the supplier, so the returned RegistryObject gives a block through
        // get only after registration has happened.
        MISSINGNO = REGISTRY.register("missingno", MissingnoBlock::new);
        FAKE_COAL_ORE = REGISTRY.register("fake_coal_ore", FakeCoalOreBlock::new);
        FAKE_COPPER_ORE = REGISTRY.register("fake_copper_ore", FakeCopperOreBlock::new);
        FAKE_GOLD_ORE = REGISTRY.register("fake_gold_ore", FakeGoldOreBlock::new);
        FAKE_IRON_ORE = REGISTRY.register("fake_iron_ore", FakeIronOreBlock::new);
        FAKE_LAPIS_ORE = REGISTRY.register("fake_lapis_ore", FakeLapisOreBlock::new);
        FAKE_REDSTONE_ORE = REGISTRY.register("fake_redstone_ore", FakeRedstoneOreBlock::new);
        FAKE_EMERALD_ORE = REGISTRY.register("fake_emerald_ore", FakeEmeraldOreBlock::new);
        FAKE_DIAMOND_ORE = REGISTRY.register("fake_diamond_ore", FakeDiamondOreBlock::new);
        RETURNTOSENDER = REGISTRY.register("returntosender", ReturntosenderBlock::new);
        // The name fakewheat gives the id file:fakewheat, which WheatfieldEvents reads from
        // ForgeRegistries.BLOCKS; renaming it here sends that lookup to its fallback block.
        FAKEWHEAT = REGISTRY.register("fakewheat", FakewheatBlock::new);
        WHEATTP = REGISTRY.register("wheattp", WheattpBlock::new);
    }
}
