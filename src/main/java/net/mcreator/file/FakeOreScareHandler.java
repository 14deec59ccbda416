/*
 * Reacts to a block break only when event.getLevel().m_5776_() is false. The broken block's
 * registry key is compared with a fixed list of ids, and on a match a sound is played at the
 * position. When running on the client distribution, a new thread is also started to run a timed
 * sequence of client effects. That thread toggles the window mode, queues ten chat messages at 100
 * ms intervals, then moves the window to random offsets for ten seconds and finally puts it back.
 * Game and window changes are scheduled with mc.execute, while the worker thread itself mostly
 * sleeps between steps.
 */
package net.mcreator.file;

import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FakeOreScareHandler {

    // Liste des ores à surveiller
    private static final String[] FAKE_ORES = {
            "file:fake_coal_ore", "file:fake_iron_ore", "file:fake_gold_ore",
            "file:fake_diamond_ore", "file:fake_emerald_ore",
            "file:fake_lapis_ore", "file:fake_redstone_ore"
    };

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) return;

        Block brokenBlock = event.getState().m_60734_();
        // toString gives the namespace:path form that the FAKE_ORES entries are written in, so a
        // plain string comparison is enough to match them.
        String registryName = ForgeRegistries.BLOCKS.getKey(brokenBlock).toString();

        boolean isFake = false;
        // Linear scan over the seven ids that stops at the first match.
        for (String ore : FAKE_ORES) {
            if (registryName.equals(ore)) {
                isFake = true;
                break;
            }
        }

        if (isFake) {
            Level world = (Level) event.getLevel();
            BlockPos pos = event.getPos();

            // 1. Jouer le son pour tout le monde
            ResourceLocation soundLoc = new ResourceLocation("file", "fakeorefucked");
            // The sound is looked up on every matching break; if the id is not registered, the
            // lookup yields null and only the sound step is skipped, while the client effects
            // still start.
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundLoc);
            if (sound != null) {
                world.m_5594_(null, pos, sound, SoundSource.PLAYERS, 1.0f, 1.0f);
            }

            // 2. Déclencher les effets visuels (Client uniquement)
            // On utilise DistExecutor pour ne pas faire planter le serveur
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // The sequence sleeps for more than eleven seconds in total, so it runs on its own
                // thread and the break handler returns at once instead of blocking the thread that
                // fired the event.
                new Thread(() -> runClientEffects()).start();
            });
        }
    }

    private static void runClientEffects() {
        try {
            Minecraft mc = Minecraft.m_91087_();
            Random rand = new Random();

            // A. Sortie du plein écran (au tout début)
            mc.execute(() -> {
                if (mc.m_91268_().m_85440_()) {
                    mc.m_91268_().m_85438_();
                }
            });

            Thread.sleep(500); // On laisse le temps au changement d'écran de prendre effet

            // B. Spam Message
            for (int i = 0; i < 10; i++) {
                mc.execute(() -> {
                    if (mc.f_91074_ != null) {
                        mc.f_91074_.m_5661_(Component.m_237113_("R09UIFlPVQ=="), false);
                    }
                });
                // Ten iterations with 100 ms pauses spread the messages over about one second.
                Thread.sleep(100);
            }

            // C. Screen Shake
            long windowHandle = mc.m_91268_().m_85439_();
            long endTime = System.currentTimeMillis() + 10000; // 10 secondes de shake
            // One-element arrays, because glfwGetWindowPos writes its results into int arrays
            // rather than returning them.
            int[] xArr = new int[1];
            int[] yArr = new int[1];

            // On récupère la position une seule fois, PAS DANS LA LOOP
            CompletableFuture.runAsync(() -> GLFW.glfwGetWindowPos(windowHandle, xArr, yArr), mc).join();
            // The read was joined on the game thread before these copies are taken, so the values
            // are already filled in; the lambdas below capture these locals.
            int originalX = xArr[0];
            int originalY = yArr[0];

            while (System.currentTimeMillis() < endTime) {
                // nextInt(50) gives 0..49, so each offset lies in -25..24 pixels; for example, a
                // roll of 7 becomes -18.
                int offsetX = rand.nextInt(50) - 25; // Tremble horizontal
                int offsetY = rand.nextInt(50) - 25; // Tremble vertical
                // Each move is queued to the game thread, and the 30 ms sleep gives roughly 333
                // moves over the ten seconds.
                mc.execute(() -> GLFW.glfwSetWindowPos(windowHandle, originalX + offsetX, originalY + offsetY));
                Thread.sleep(30);
            }

            // On remet à la position d'origine
            mc.execute(() -> GLFW.glfwSetWindowPos(windowHandle, originalX, originalY));

        } catch (Exception e) {
            // Any exception, including an interrupted sleep, ends the sequence at that point and
            // is only printed.
            e.printStackTrace();
        }
    }
}
