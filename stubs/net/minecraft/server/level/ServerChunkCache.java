// Stand-in for Minecraft 1.20.1's ServerChunkCache.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    public final ChunkMap f_8325_;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) { f_8325_ = new ChunkMap(level); this.generator = generator; }

    public ChunkGenerator m_8481_() { return generator; }
}
