// Stand-in for Minecraft 1.20.1's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        chunkSource = new ServerChunkCache(this, generator);
    }

    public MinecraftServer m_7654_() { return server; }

    public ServerChunkCache m_7726_() { return chunkSource; }

    public List<ServerPlayer> m_6907_() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); }

    public Entity m_8791_(UUID id) { return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); }

    public long m_7328_() { return server.seed; }

    public void m_8615_(long dayTime) { this.dayTime = dayTime; }

    /**
     * The spawn is fixed at 0, 64, 0 here, whereas the game reads it from the level's saved data.
     */
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }

    public StructureTemplateManager m_215082_() { return server.structures; }
}
