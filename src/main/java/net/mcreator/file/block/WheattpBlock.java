/*
 * Defines a block with exactly the same property chain and m_7753_ override as
 * ReturntosenderBlock, so the two differ only in the names FileModBlocks registers them under.
 */
package net.mcreator.file.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class WheattpBlock extends Block {
    public WheattpBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                           .m_60918_(SoundType.f_279557_)
                           .m_60913_(-1.0F, 3600000.0F)
                           .m_60953_(s -> 5)
                           .m_60910_()
                           .m_280658_(NoteBlockInstrument.HAT));
    }

    /**
     * The override ignores all three arguments and returns the constant 15 for every state, level
     * and position.
     */
    @Override
    public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
        return 15; // Blocks all light
    }
}
