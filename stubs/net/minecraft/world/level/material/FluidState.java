// Stand-in for Minecraft 1.20.1's FluidState; it also stands for its Fluid (a liquid's source is its block).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Block block;

    public FluidState(Block block) { this.block = block; }

    public FluidState m_76152_() { return this; }

    public FluidState m_76145_() { return this; }

    public BlockState m_76188_() { return block.m_49966_(); }
}
