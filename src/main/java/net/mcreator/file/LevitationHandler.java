/*
 * Raises the terrain of selected chunks. Chunks enter a shared queue when they load and, once a
 * second, when they lie within five chunks of a player; each server tick then drains at most eight
 * of them into processChunk. processChunk uses a random source seeded by the world seed and the
 * chunk coordinates to decide whether the chunk is lifted and by how much. It then copies a slab
 * of each column upward and empties the column beneath. A Blocks.f_50454_ block at the chunk's
 * minimum corner, one below the m_151558_ height, marks a changed chunk, and all three entry
 * points check it, so a marked chunk is not lifted again. The chance of a lift grows with the day
 * count.
 */
package net.mcreator.file;

import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LevitationHandler {

    // Profondeur du morceau soulevé sous la surface
    private static final int GAP = 15;

    // Échelle (Min/Max)
    private static final int MIN_LIFT = 5;
    /**
     * The lift is uniform over 5..100 inclusive: nextInt(96) yields 0..95, which is then added to
     * MIN_LIFT.
     */
    private static final int MAX_LIFT = 100;

    // Nombre de chunks traités par tick serveur
    private static final int CHUNKS_PER_TICK = 8;

    /**
     * Shared by the load, level-tick and server-tick handlers; contains() keeps a chunk from being
     * queued twice while it waits.
     */
    private static final Queue<LevelChunk> workQueue = new ConcurrentLinkedQueue<>();

    /**
     * Maps the day index to a chance. For example, day 8 falls in the band below 10 and yields
     * 0.3, and from day 15 on every roll passes.
     */
    private static double getPhaseProbability(long day) {
        if (day < 3) return 0.01;
        if (day < 7) return 0.1;
        if (day < 10) return 0.3;
        if (day < 13) return 0.5;
        if (day < 15) return 0.8;
        return 1.0;
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getLevel().m_5776_()) return;
        if (event.getChunk() instanceof LevelChunk chunk) {
            // Chunks of a level whose m_8481_ generator is a FlatLevelSource are not queued from
            // this handler, although the level-tick scan below has no such check.
            if (((ServerLevel)event.getLevel()).m_7726_().m_8481_() instanceof FlatLevelSource) return;

            // Marker position: the chunk's minimum x and z at one below m_151558_, the same
            // position that processChunk writes and checks.
            BlockPos markerPos = new BlockPos(chunk.m_7697_().m_45604_(), event.getLevel().m_151558_() - 1, chunk.m_7697_().m_45605_());
            if (!chunk.m_8055_(markerPos).m_60713_(Blocks.f_50454_) && !workQueue.contains(chunk)) {
                workQueue.add(chunk);
            }
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.level.m_5776_()) {
            ServerLevel level = (ServerLevel) event.level;
            // On sature moins le serveur : 1 fois toutes les secondes
            if (level.m_46467_() % 20 == 0) {
                // m_46467_ modulo 20 limits the scan to one tick in twenty, and a radius of 5
                // covers an 11 by 11 square, 121 chunk positions per player.
                for (ServerPlayer player : level.m_6907_()) {
                    ChunkPos playerPos = player.m_146902_();
                    // Rayon 5 pour la zone autour du joueur
                    int radius = 5;
                    for (int x = -radius; x <= radius; x++) {
                        for (int z = -radius; z <= radius; z++) {
                            // Positions for which m_7232_ is false are skipped before m_6325_ is
                            // called for them.
                            if (level.m_7232_(playerPos.f_45578_ + x, playerPos.f_45579_ + z)) {
                                LevelChunk chunk = level.m_6325_(playerPos.f_45578_ + x, playerPos.f_45579_ + z);
                                BlockPos markerPos = new BlockPos(chunk.m_7697_().m_45604_(), level.m_151558_() - 1, chunk.m_7697_().m_45605_());
                                if (!chunk.m_8055_(markerPos).m_60713_(Blocks.f_50454_) && !workQueue.contains(chunk)) {
                                    workQueue.add(chunk);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // A single queue and budget serve every level, and the drain runs once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        int processed = 0;
        // Only chunks actually handed to processChunk count toward CHUNKS_PER_TICK, so a tick can
        // poll more than eight entries when some are skipped.
        while (!workQueue.isEmpty() && processed < CHUNKS_PER_TICK) {
            LevelChunk chunk = workQueue.poll();
            // Entries that fail m_7232_ are dropped rather than requeued; a later scan or load can
            // add them again.
            if (chunk == null || !chunk.m_62953_().m_7232_(chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_)) continue;
            processChunk(chunk, (ServerLevel) chunk.m_62953_());
            processed++;
        }
    }

    private static void processChunk(LevelChunk chunk, ServerLevel level) {
        int maxH = level.m_151558_();
        int minH = level.m_141937_();

        int minBlockX = chunk.m_7697_().m_45604_();
        int minBlockZ = chunk.m_7697_().m_45605_();
        BlockPos markerPos = new BlockPos(minBlockX, maxH - 1, minBlockZ);

        // Rechecked here because the marker may have been set between enqueueing and processing.
        if (chunk.m_8055_(markerPos).m_60713_(Blocks.f_50454_)) return;

        // Dividing by 24000 gives the day index; for example, 200000 gives day 8.
        long day = level.m_46468_() / 24000L;
        double probability = getPhaseProbability(day);
        long seed = level.m_7328_();
        // The seed mixes the world seed with the chunk x and z multiplied by fixed constants, so a
        // chunk gets the same roll and lift every time. A chunk that fails the roll stays
        // unmarked, is rolled again on later scans with the same outcome, and only passes once the
        // day band's probability exceeds that roll.
        Random rand = new Random(seed ^ (chunk.m_7697_().f_45578_ * 341873128712L) ^ (chunk.m_7697_().f_45579_ * 132897987541L));

        // nextDouble is in [0, 1), so a probability of 1.0 never returns here.
        if (rand.nextDouble() > probability) return;

        int liftAmount = MIN_LIFT + rand.nextInt(MAX_LIFT - MIN_LIFT + 1);
        // On passe à "true" dès qu'on touche à un bloc, pour être sûr que le chunk est bien modifié
        boolean changed = false;

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                // All 256 columns use the same liftAmount, measured from each column's own
                // MOTION_BLOCKING height.
                int surfaceY = chunk.m_5885_(Heightmap.Types.MOTION_BLOCKING, lx, lz);

                // Protection Void/Roof
                if (surfaceY <= minH + 1 || surfaceY >= maxH - 5) continue;

                // Example: surface 70 and lift 30 give targetY 100; the source rows 55..74 land on
                // 85..104, so the surface block ends up at 100.
                int targetY = surfaceY + liftAmount; // Hauteur où arrive la surface soulevée
                // Clamped at minH. Near the bottom the slab then starts less than GAP below the
                // surface, so the surface lands below targetY.
                int srcBottom = Math.max(minH, surfaceY - GAP); // Le bas du morceau original

                int wx = minBlockX + lx;
                int wz = minBlockZ + lz;

                // 1. Copie du Morceau (SOURCE -> CIEL)
                for (int yOffset = GAP + 4; yOffset >= 0; yOffset--) {
                    // The loop runs from the top offset down. With a lift of at least 5, each
                    // destination lies above its source, so each write lands above every row still
                    // to be read and no source row is overwritten before it is copied.
                    int dstY = targetY - GAP + yOffset;
                    // Rows that would land at or above maxH are not written.
                    if (dstY >= maxH) continue;

                    int srcY = srcBottom + yOffset;
                    BlockPos srcPos = new BlockPos(wx, srcY, wz);
                    BlockState srcState = chunk.m_8055_(srcPos);

                    // Set as soon as a row is written, even when that row holds air.
                    changed = true;

                    if (srcState.m_60734_() instanceof LiquidBlock) {
                        srcState = srcState.m_60819_().m_76152_().m_76145_().m_76188_();
                    }

                    BlockPos dstPos = new BlockPos(wx, dstY, wz);

                    // Sauvegarde/Restauration BlockEntity
                    CompoundTag tag = null;
                    if (srcState.m_155947_()) {
                        BlockEntity be = chunk.m_7702_(srcPos);
                        if (be != null) {
                            // The source block entity's tag loses its x, y and z entries, so
                            // loading it at dstPos does not carry the source coordinates.
                            tag = be.m_187480_();
                            tag.m_128473_("x"); tag.m_128473_("y"); tag.m_128473_("z");
                        }
                    }

                    chunk.m_6978_(dstPos, srcState, false);

                    if (tag != null) {
                        BlockEntity newBe = chunk.m_7702_(dstPos);
                        // The tag is applied only if the destination now holds a block entity.
                        if(newBe != null) newBe.m_142466_(tag);
                    }
                }

                // 2. Nettoyage sous le morceau déplacé
                // On vide tout le chemin sous le morceau soulevé, jusqu'au fond
                int clearStart = targetY - GAP - 1; // Juste sous le morceau soulevé
                // Everything from just below the lifted slab down to minH is emptied, including
                // the original source rows; for example, targetY 100 clears from 84 down to minH.
                int clearEnd = minH;                // On vide jusqu'au fond

                for (int y = clearStart; y >= clearEnd; y--) {
                    // Needed when the slab reaches past the top, because clearStart can then be at
                    // or above maxH.
                    if (y >= maxH) continue;

                    BlockPos pos = new BlockPos(wx, y, wz);
                    // Only positions that are not already air are rewritten, and a block entity
                    // there gets m_8114_ before the air write.
                    if (!chunk.m_8055_(pos).m_60795_()) {
                        changed = true;
                        if (chunk.m_8055_(pos).m_155947_()) chunk.m_8114_(pos);
                        // On remplace par de l'air
                        chunk.m_6978_(pos, Blocks.f_50016_.m_49966_(), false);
                    }
                }
            }
        }

        // Without a change, no marker is set and the chunk stays eligible for later scans.
        if (changed) {
            // MARQUEUR DE CONTRÔLE
            chunk.m_6978_(markerPos, Blocks.f_50454_.m_49966_(), false);

            // FORCER LE UNSAVED FLAG
            // Le paramètre "true" marque le chunk comme "Sale"
            chunk.m_8092_(true);

            // Update Client
            if (!level.m_6907_().isEmpty()) {
                // Sends the whole chunk with its light data to the players returned by m_183262_
                // for this position; any exception while building or sending the packet is
                // ignored.
                try {
                    ClientboundLevelChunkWithLightPacket packet = new ClientboundLevelChunkWithLightPacket(chunk, level.m_5518_(), null, null);
                    level.m_7726_().f_8325_.m_183262_(chunk.m_7697_(), false).forEach(p -> {
                        p.f_8906_.m_9829_(packet);
                    });
                } catch (Exception ignored) {}
            }
        }
    }
}
