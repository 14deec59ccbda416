// Stand-in for Minecraft 1.20.1's Level: build height -64..320, chunks created on first access (unload keeps them for the next load), entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ChunkEvent;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<Long, LevelChunk> chunks = new HashMap<>(), unloaded = new HashMap<>();
    private final Random random = new Random();
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    public long gameTime, dayTime;

    public Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    /**
     * Fixed for every dimension here; Minecraft's Nether starts at 0.
     */
    public int m_141937_() { return -64; }

    public int m_151558_() { return 320; }

    public long m_46467_() { return gameTime; }

    public long m_46468_() { return dayTime; }

    public Random m_213780_() { return random; }

    /**
     * Returns a new engine on each call, where Minecraft keeps one per level.
     */
    public LevelLightEngine m_5518_() { return new LevelLightEngine(); }

    public boolean m_7232_(int chunkX, int chunkZ) { return chunks.containsKey(ChunkPos.asLong(chunkX, chunkZ)); }

    public LevelChunk m_6325_(int chunkX, int chunkZ) { return load(chunkX, chunkZ, 0); }

    public LevelChunk load(int chunkX, int chunkZ, long inhabitedTime) {
        long key = ChunkPos.asLong(chunkX, chunkZ);
        LevelChunk chunk = chunks.get(key);
        if (chunk == null) {
            LevelChunk saved = unloaded.remove(key);
            chunk = saved != null ? saved : new LevelChunk(this, new ChunkPos(chunkX, chunkZ), inhabitedTime);
            chunks.put(key, chunk);
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, this, saved == null));
        }
        return chunk;
    }

    public void unload(int chunkX, int chunkZ) {
        long key = ChunkPos.asLong(chunkX, chunkZ);
        LevelChunk chunk = chunks.remove(key);
        if (chunk != null) unloaded.put(key, chunk);
    }

    private LevelChunk chunkAt(BlockPos pos) { return m_6325_(pos.x() >> 4, pos.z() >> 4); }

    public BlockState m_8055_(BlockPos pos) { return chunkAt(pos).m_8055_(pos); }

    /**
     * Flags are ignored, so no neighbour updates or client sync happen, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return chunkAt(pos).m_6978_(pos, state, false) != null; }

    public BlockEntity m_7702_(BlockPos pos) { return chunkAt(pos).m_7702_(pos); }

    /**
     * Does nothing here; Minecraft notifies listeners of the change.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public int m_6924_(Heightmap.Types type, int x, int z) { return m_6325_(x >> 4, z >> 4).m_5885_(type, x & 15, z & 15); }

    /**
     * Logs the sound instead of sending it to nearby players, as a server level does.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Util.seen.accept("sound " + sound + " at " + pos.x() + " " + pos.y() + " " + pos.z());
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> m_45933_(Entity except, AABB area) { return m_45976_(Entity.class, area).stream().filter(e -> e != except).toList(); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) if (type.isInstance(entity) && entity.m_20191_().intersects(area)) found.add(type.cast(entity));
        return found;
    }
}
