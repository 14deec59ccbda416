// Stand-in for Minecraft 1.20.1's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    /**
     * Only this one block is air here; Minecraft asks the block's air property.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    public boolean m_155947_() { return block.newBlockEntity(new BlockPos(0, 0, 0)) != null; }

    public FluidState m_60819_() { return new FluidState(block instanceof LiquidBlock ? block : Blocks.f_50016_); }
}
