// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    public final BlockPos pos;

    public BlockEntity(BlockPos pos) { this.pos = pos; }

    /**
     * Always empty here, unlike Minecraft.
     */
    public CompoundTag m_187480_() { return new CompoundTag(); }

    public void m_142466_(CompoundTag tag) {
    }
}
