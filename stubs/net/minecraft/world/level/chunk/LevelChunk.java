// Stand-in for Minecraft 1.20.1's LevelChunk: 16x384x16 block states, block entities, heightmaps read from the blocks.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private final ChunkPos pos;
    private final BlockState[] blocks = new BlockState[16 * 384 * 16];
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public long inhabitedTime;
    public boolean unsaved;

    public LevelChunk(Level level, ChunkPos pos, long inhabitedTime) { this.level = level; this.pos = pos; this.inhabitedTime = inhabitedTime; }

    private int index(BlockPos p) {
        int y = p.y() - level.m_141937_();
        return y < 0 || y >= 384 ? -1 : y << 8 | (p.z() & 15) << 4 | p.x() & 15;
    }

    public BlockState m_8055_(BlockPos p) {
        int i = index(p);
        return i < 0 || blocks[i] == null ? Blocks.f_50016_.m_49966_() : blocks[i];
    }

    /**
     * Unlike Minecraft, this returns the old state even when the state is unchanged, and it never
     * marks the chunk unsaved.
     */
    public BlockState m_6978_(BlockPos p, BlockState state, boolean isMoving) {
        int i = index(p);
        if (i < 0) return null;
        BlockState old = m_8055_(p);
        blocks[i] = state;
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(p);
            BlockEntity entity = state.m_60734_().newBlockEntity(p);
            if (entity != null) blockEntities.put(p, entity);
        }
        return old;
    }

    public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }

    public void m_8114_(BlockPos p) { blockEntities.remove(p); }

    public ChunkPos m_7697_() { return pos; }

    public Level m_62953_() { return level; }

    public long m_6319_() { return inhabitedTime; }

    public void m_8092_(boolean unsaved) { this.unsaved = unsaved; }

    /**
     * Every heightmap type gives the same answer here, from a scan of the stored blocks.
     */
    public int m_5885_(Heightmap.Types type, int x, int z) {
        for (int y = level.m_151558_() - 1; y >= level.m_141937_(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return level.m_141937_();
    }
}
