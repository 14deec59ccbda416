/*
 * Places the file:missingno structure template above the surface on a 20-block grid in newly
 * generated chunks. Chunk loads that report a new chunk, and for which m_6319_() is not positive,
 * are queued. Each server tick then processes up to five of them. For each column whose world x
 * and z are both multiples of GRID_SIZE in absolute value, the template is placed HEIGHT_OFFSET
 * blocks above the surface height, with no rotation or mirroring. A missing template skips the
 * chunk, and placement errors are ignored.
 */
package net.mcreator.file;

import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MissingNoSpawner {

    // Espacement de la grille
    private static final int GRID_SIZE = 20;
    /**
     * Added to the MOTION_BLOCKING_NO_LEAVES height; for example, a surface at 64 places the
     * structure at y 131.
     */
    private static final int HEIGHT_OFFSET = 67;
    private static final String STRUCT_NAME = "missingno";

    /**
     * Unlike the levitation queue, no duplicate check is made here; the new-chunk condition is
     * what limits entries.
     */
    private static final Queue<LevelChunk> workQueue = new ConcurrentLinkedQueue<>();

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;

        // m_6319_ must be zero or below and the chunk must be newly generated, so chunks that do
        // not report as new are never queued.
        if (chunk.m_6319_() > 0 || !event.isNewChunk()) return;

        workQueue.add(chunk);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        int budget = 5;
        // Only calls to spawnStructure count against the budget of five; dropped entries do not.
        while (!workQueue.isEmpty() && budget > 0) {
            LevelChunk chunk = workQueue.poll();
            if (chunk == null) continue;

            ServerLevel level = (ServerLevel) chunk.m_62953_();
            // Chunks failing m_7232_ are dropped and not queued again here, since only new-chunk
            // loads enqueue.
            if (!level.m_7232_(chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_)) continue;

            spawnStructure(chunk, level);
            budget--;
        }
    }

    private static void spawnStructure(LevelChunk chunk, ServerLevel level) {
        ResourceLocation loc = new ResourceLocation("file", STRUCT_NAME);
        // Looked up again for every processed chunk; an empty result ends the chunk without
        // placing anything.
        Optional<StructureTemplate> templateOpt = level.m_215082_().m_230407_(loc);
        if (templateOpt.isEmpty()) return;

        StructureTemplate template = templateOpt.get();

        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int worldX = minX + lx;
                int worldZ = minZ + lz;

                // Vérification de la grille (espacement de 20)
                if (Math.abs(worldX) % GRID_SIZE == 0 && Math.abs(worldZ) % GRID_SIZE == 0) {
                    int surfaceY = chunk.m_5885_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, lx, lz);

                    // Columns whose height is at or below m_141937_ get no structure.
                    if (surfaceY <= level.m_141937_()) continue;

                    BlockPos pos = new BlockPos(worldX, surfaceY + HEIGHT_OFFSET, worldZ);

                    StructurePlaceSettings settings = new StructurePlaceSettings()
                            .m_74379_(Rotation.NONE)
                            .m_74377_(Mirror.NONE)
                            .m_74392_(false);

                    // The same position is passed twice, with m_213780_ supplying the random
                    // source and 2 as the last argument; any exception is swallowed so the tick
                    // loop continues.
                    try {
                        template.m_230328_(
                                level,
                                pos,
                                pos,
                                settings,
                                level.m_213780_(),
                                2
                        );
                    } catch (Exception ignored) {}
                }
            }
        }
    }
}
