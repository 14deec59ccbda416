/*
 * Rebuilds a three-layer field around server players in the WHEATFIELD_KEY dimension, and moves
 * them out when they fall. On each END-phase tick, a player whose m_20186_ value is 100 or less is
 * moved above the overworld's m_220360_ position, and the tick ends there. Otherwise, on every
 * 20th value of the player's f_19797_ counter, the columns within view distance at Y 150 to 152
 * are rewritten. Columns behind the view are skipped, and a 9 by 9 hole that repeats every 2880
 * blocks is cleared. Each player triggers a separate pass around their own position.
 */
package net.mcreator.file;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WheatfieldEvents {

    public static final ResourceKey<Level> WHEATFIELD_KEY = ResourceKey.m_135785_(
            Registries.f_256858_, new ResourceLocation("file", "wheatfield")
    );

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The second test has to exclude client-side levels, since the next two lines cast to
        // ServerPlayer and ServerLevel.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel level = (ServerLevel) player.m_9236_();

        if (!level.m_46472_().equals(WHEATFIELD_KEY)) return;

        // 1. --- FALL CHECK (Overworld Escape) ---
        if (player.m_20186_() <= 100.0D) {
            // A null overworld skips the escape and lets the player fall through to the rebuild
            // below in the same tick.
            ServerLevel overworld = level.m_7654_().m_129880_(Level.f_46428_);
            if (overworld != null) {
                BlockPos spawnPos = overworld.m_220360_();
                // The arrival point is the centre of the spawn column, 20 above the heightmap
                // value: a height of 64 gives Y 84.
                int safeY = overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnPos.m_123341_(), spawnPos.m_123343_());

                // This flag stays true until the thread below clears it about three seconds later,
                // while the effect lasts 100 ticks.
                player.m_20242_(true);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, false));
                player.m_8999_(overworld, spawnPos.m_123341_() + 0.5D, safeY + 20, spawnPos.m_123343_() + 0.5D, player.m_146908_(), player.m_146909_());

                new Thread(() -> {
                    try { Thread.sleep(3000); } catch (Exception ignored) {}
                    // The reset is passed to f_8924_ through execute rather than applied on the
                    // sleeping thread itself.
                    player.f_8924_.execute(() -> player.m_20242_(false));
                }).start();
                return;
            }
        }

        // 2. --- THE INFINITE VARIABLE-SIZED HEARTBEAT ---
        // Runs once per second (20 ticks) per player
        if (player.f_19797_ % 20 == 0) {
            BlockPos playerPos = player.m_20183_();

            // Grab the server's actual view distance (e.g., 12 chunks) and convert to blocks (192)
            int renderChunks = level.m_7654_().m_6846_().m_11312_();
            // At 12 chunks the radius is 192, so the loop visits 385 by 385, or 148225, columns
            // before culling.
            int radius = renderChunks * 16;

            // Get the player's normalized 2D facing direction
            double lookX = player.m_20154_().f_82479_;
            double lookZ = player.m_20154_().f_82481_;
            double lookMag = Math.sqrt(lookX * lookX + lookZ * lookZ);
            // A near-vertical look leaves both parts near zero and unnormalised, so every dot is
            // near zero and nothing is culled.
            if (lookMag > 0.001D) {
                lookX /= lookMag;
                lookZ /= lookMag;
            }

            Block fakeWheatBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("file", "fakewheat"));
            // A null result, or one equal to Blocks.f_50016_, falls back to Blocks.f_50092_ for
            // the top layer.
            if (fakeWheatBlock == null || fakeWheatBlock == Blocks.f_50016_) fakeWheatBlock = Blocks.f_50092_;

            // 3. --- THE GEOMETRIC LOOP ---
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {

                    // ==============================================================================
                    // THE VIEW CULL: Skip columns that lie behind the player
                    // ==============================================================================
                    if (x != 0 || z != 0) { // Center block is always kept
                        double dirMag = Math.sqrt(x * x + z * z);
                        // The dot is the cosine between the column direction and the facing, so
                        // -0.4 cuts near 114 degrees. Facing +X, column (-10, 0) gives -1 and is
                        // skipped, while (-2, 5) gives about -0.37 and is kept.
                        double dot = (x / dirMag) * lookX + (z / dirMag) * lookZ;

                        // A dot product less than -0.4 means the block is behind the player.
                        if (dot < -0.4D) {
                            continue;
                        }
                    }

                    int worldX = playerPos.m_123341_() + x;
                    int worldZ = playerPos.m_123343_() + z;

                    // ==============================================================================
                    // THE WORLD-LOCKED SINKHOLE
                    // coordinate % 2880 ties the hole to the world grid, repeating every 2880 blocks.
                    // ==============================================================================
                    int modX = Math.floorMod(worldX, 2880);
                    // floorMod keeps negatives in 0..2879, so worldX -1475 maps to 1405 and lies
                    // inside the hole just as 1405 does.
                    int modZ = Math.floorMod(worldZ, 2880);

                    // A small square hole (9x9 blocks) inside each 2880-block cell
                    boolean isHole = (modX > 1400 && modX < 1410) && (modZ > 1400 && modZ < 1410);

                    // ==============================================================================
                    // Y=150 LAYERED INFINITE PATTERN
                    // ==============================================================================
                    BlockPos bedrockPos = new BlockPos(worldX, 150, worldZ);
                    BlockPos farmlandPos = new BlockPos(worldX, 151, worldZ);
                    BlockPos wheatPos = new BlockPos(worldX, 152, worldZ);

                    // Each position is written only when its current state fails the test, so
                    // repeated passes over unchanged columns only read.
                    if (isHole) {
                        if (!level.m_8055_(bedrockPos).m_60795_()) level.m_7731_(bedrockPos, Blocks.f_50016_.m_49966_(), 3);
                        if (!level.m_8055_(farmlandPos).m_60795_()) level.m_7731_(farmlandPos, Blocks.f_50016_.m_49966_(), 3);
                        if (!level.m_8055_(wheatPos).m_60795_()) level.m_7731_(wheatPos, Blocks.f_50016_.m_49966_(), 3);
                    } else {
                        if (!level.m_8055_(bedrockPos).m_60713_(Blocks.f_50752_)) level.m_7731_(bedrockPos, Blocks.f_50752_.m_49966_(), 3);
                        if (!level.m_8055_(farmlandPos).m_60713_(Blocks.f_50093_)) level.m_7731_(farmlandPos, Blocks.f_50093_.m_49966_(), 3);
                        if (!level.m_8055_(wheatPos).m_60713_(fakeWheatBlock)) level.m_7731_(wheatPos, fakeWheatBlock.m_49966_(), 3);
                    }
                }
            }
        }
    }
}
