// Stand-in for Minecraft 1.20.1's ChunkMap: the players whose view distance reaches a chunk.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
    private final ServerLevel level;

    public ChunkMap(ServerLevel level) { this.level = level; }

    public List<ServerPlayer> m_183262_(ChunkPos pos, boolean onlyOnWatchDistanceEdge) {
        int distance = level.m_7654_().m_6846_().m_11312_();
        return level.m_6907_().stream().filter(p -> Math.abs(p.m_146902_().f_45578_ - pos.f_45578_) <= distance
                && Math.abs(p.m_146902_().f_45579_ - pos.f_45579_) <= distance).toList();
    }
}
