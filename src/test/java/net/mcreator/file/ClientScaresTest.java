/*
 * Drives the client-side scares through the filemod command for player Dev, then checks what they
 * do to the game window, the GUI draw log, the camera and the options. start builds a server with
 * Dev, hooks GLFW position and size callbacks that record which thread moved the window, and ticks
 * away effects left by earlier tests. restore resets the dist, fullscreen state, window size and
 * distance option afterwards. watch runs an action and follows the threads it spawned while
 * sampling the window. jittered judges those samples against the geometry captured when the test
 * instance was made.
 */
package net.mcreator.file;

import static net.mcreator.file.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;

class ClientScaresTest {
    MinecraftServer server;
    ServerPlayer dev;
    /**
     * Field order matters: window() reads win, so win must be set before at captures the starting
     * geometry that jittered compares against.
     */
    long win = MC.m_91268_().m_85439_();
    int[] at = window();
    /**
     * A concurrent set, because the GLFW callbacks add to it from whichever thread moved or
     * resized the window.
     */
    Set<Thread> movers = ConcurrentHashMap.newKeySet();

    // x, y, width, height
    int[] window() {
        // GLFW reports through out-parameters, so each value needs its own one-element array.
        int[] a = new int[1], b = new int[1], c = new int[1], d = new int[1];
        glfwGetWindowPos(win, a, b);
        glfwGetWindowSize(win, c, d);
        return new int[] {a[0], b[0], c[0], d[0]};
    }

    /**
     * Runs at permission level 4 and expects null, which this server returns for a command that
     * succeeded; failures come back as a message such as No player was found.
     */
    void run(String cmd) { assertNull(server.runCommand("filemod " + cmd + " Dev", 4)); }

    boolean full() { return MC.m_91268_().m_85440_(); }

    void toggle() { MC.m_91268_().m_85438_(); }

    // runs start, ticks the client, samples the window till the threads start began end (min ms on, or soon after)
    List<int[]> watch(Executable start, long min) throws Throwable {
        long t = System.currentTimeMillis();
        // The snapshot is taken before start runs, so only threads the action spawns are waited
        // on; if it spawns none, the loop below ends at once.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        start.execute();
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeAll(before);
        List<int[]> samples = new ArrayList<>();
        // Polls every 30 ms while any new thread is alive, and fails once min plus 3000 ms have
        // passed, e.g. 14 s for the 11000 ms diamond round.
        for (; threads.stream().anyMatch(Thread::isAlive); Thread.sleep(30)) {
            assertTrue(System.currentTimeMillis() < t + min + 3000);
            MC.tick();
            // Fullscreen periods add no sample, so a scare that ran only while fullscreen returns
            // an empty list.
            if (!full()) samples.add(window());
        }
        MC.tick();
        // GLFW wants its window moved and sized on the thread that runs the client only
        assertTrue(movers.stream().allMatch(m -> m == Thread.currentThread()), movers::toString);
        // The effect must also last at least min ms, so a scare that ends early fails even if the
        // window ends up right.
        assertTrue(System.currentTimeMillis() - t >= min);
        assertFalse(full());
        return samples;
    }

    // within r px of where it was, then back
    void jittered(List<int[]> samples, int r) {
        // Every sample must stay within r pixels of the starting x and y, and at least one must
        // differ on x. The final position must equal the start; width and height are not compared
        // here.
        assertTrue(samples.stream().allMatch(s -> Math.abs(s[0] - at[0]) <= r && Math.abs(s[1] - at[1]) <= r));
        assertTrue(samples.stream().anyMatch(s -> s[0] != at[0]));
        assertArrayEquals(Arrays.copyOf(at, 2), Arrays.copyOf(window(), 2));
    }

    @BeforeEach
    void start() throws Exception {
        server = server(2);
        dev = player(server, 0, 64, 0);
        // Both callbacks only record the calling thread; watch later requires that set to hold
        // just the test thread.
        glfwSetWindowPosCallback(win, (w, x, y) -> movers.add(Thread.currentThread()));
        glfwSetWindowSizeCallback(win, (w, x, y) -> movers.add(Thread.currentThread()));
        // client effects that server-side tests left pending (the shake after a grace kill) play out first
        for (int i = 0; i < 20; i++) MC.tick();
    }

    @AfterEach
    void restore() {
        // fakeOres switches the dist to a dedicated server mid-test, so it is put back here even
        // when a test fails part way.
        FMLEnvironment.dist = Dist.CLIENT;
        if (full()) toggle();
        glfwSetWindowSize(win, 854, 480);
        // Resets the distance option to 12, so a test that changed it does not leak into the next.
        MC.f_91066_.m_231984_().m_231514_(12);
    }

    @Test
    void fakeOres() throws Throwable {
        BlockPos pos = new BlockPos(1, 60, 2);
        // Entry 0 is looked up as a vanilla id as it stands; entries 1 to 8 become
        // file:fake_<name>_ore.
        String[] ids = "f_50069_ copper coal iron gold emerald lapis redstone diamond".split(" ");
        List<int[]> samples = null;
        // Trace: i=0 breaks the vanilla block and i=1 the fake copper ore on the client dist. i=2
        // to 7 run as a dedicated server. i=8 breaks the diamond ore on the client after going
        // fullscreen, with watch requiring at least 11000 ms.
        for (int i = 0; i < 9; i++) {
            dev.m_9236_().m_7731_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(i > 0 ? "file:fake_" + ids[i] + "_ore" : ids[i])).m_49966_(), 3);
            // six as on a dedicated server (sound only): their effects would shake one window at once
            FMLEnvironment.dist = i > 1 && i < 8 ? Dist.DEDICATED_SERVER : Dist.CLIENT;
            if (i == 8) toggle();
            samples = watch(() -> dev.breakBlock(pos), i < 8 ? 0 : 11000);
            // After round i the fake-ore sound count is i-1, floored at 0: 0 after rounds 0 and 1,
            // 1 after round 2, and 7 after round 8. Each break from round 2 on therefore adds
            // exactly one.
            assertEquals(Math.max(0, i - 1), Collections.frequency(SEEN, "sound file:fakeorefucked at 1 60 2"));
            // Only the fullscreen diamond round may yield window samples; every earlier round must
            // leave none.
            assertEquals(i == 8, !samples.isEmpty());
        }
        // Over all nine breaks that chat line is logged exactly ten times.
        assertEquals(10, Collections.frequency(SEEN, "chat: R09UIFlPVQ=="));
        // Only the last round's samples are judged, since samples is overwritten on each pass.
        jittered(samples, 25);
    }

    @Test
    void shakeAndShrink() throws Throwable {
        // Starts fullscreen so the test can check that shake leaves fullscreen before moving the
        // window.
        toggle();
        var samples = watch(() -> {
            run("shake");
            assertFalse(full());
            // Waits up to 500 rounds of 2 ms plus a tick for the window to leave its start, then
            // goes fullscreen again before shrink runs.
            for (int i = 0; i < 500 && Arrays.equals(at, window()); i++, MC.tick()) Thread.sleep(2);
            toggle();
            run("shrink");
        }, 7000);
        jittered(samples, 15);
        // Each sample is either the final 10×10 size or a point on the shrink path, where width
        // drops 10 px for every 6 px of height (e.g. 754×420) with height at least 96.
        assertTrue(samples.stream().allMatch(s -> s[2] == 10 && s[3] == 10 || (854 - s[2]) * 6 == (480 - s[3]) * 10 && s[3] >= 96));
        // Once the threads end, the window is left 10 px tall.
        assertEquals(10, window()[3]);
        // Every chat message logged so far must carry the display-driver line.
        assertTrue(SEEN.stream().allMatch(s -> !s.startsWith("chat") || s.contains("Y0ure d1splay dr1v3rs")));
    }

    @Test
    void bsodAndChunklock() {
        // The distance option before the scares, expected back when the lock ends.
        int distance = MC.f_91066_.m_231984_().m_231551_();
        run("bsod");
        run("chunklock");
        // Trace: the wallpaper is drawn only for frames 0 to 99. Each pass sets the option to 8
        // before ticking, yet it reads 2 through i=2398, then the saved value at i=2399, then the
        // 8 just set at i=2400, once nothing overrides it.
        for (int i = 0; i <= 2400; i++) {
            MC.frame();
            assertEquals(i < 100, MC.gui.drawn.contains("blit file:textures/bittycoinwallpaper.png 0 0 854 480"));
            MC.f_91066_.m_231984_().m_231514_(8);
            MC.tick();
            // the player's own distance comes back when the lock ends
            assertEquals(i < 2399 ? 2 : i == 2399 ? distance : 8, MC.f_91066_.m_231984_().m_231551_());
        }
    }

    @Test
    void attackMode() throws Throwable {
        run("forceattack");
        List<Double> fov = new ArrayList<>();
        Set<Integer> widths = new HashSet<>();
        // Forty rounds 20 ms apart, each ticking server and client and drawing a frame. They run
        // inside watch, so any window-moving threads must keep to the test thread.
        watch(() -> {
            for (int i = 0; i < 40; i++, Thread.sleep(20)) {
                server.tick();
                MC.tick();
                MC.frame();
                // The red overlay fill is drawn exactly on frames where the player's f_19797_
                // value is a multiple of 5, and on those frames it is the only drawn call.
                assertEquals(MC.f_91074_.f_19797_ % 5 == 0, MC.gui.drawn.toString().matches("\\[fill 0 0 \\d+ \\d+ 44ff0000]"));
                assertTrue(Math.abs(MC.camera.getRoll()) <= 5 && MC.camera.getRoll() != 0);
                // Each frame the FOV stays within 35 of 70, and over the run it must dip below 40
                // and rise above 100.
                assertEquals(70, MC.fov.getFOV(), 35);
                fov.add(MC.fov.getFOV());
                int[] w = window();
                // Size wobbles by at most 150 px each way, and at least two distinct widths must
                // be seen.
                assertTrue(Math.abs(w[2] - 854) <= 150 && Math.abs(w[3] - 480) <= 150);
                widths.add(w[2]);
            }
        }, 0);
        assertTrue(Collections.min(fov) < 40 && Collections.max(fov) > 100);
        assertTrue(widths.size() > 1);
        // After the kill and one server tick, five frames must draw nothing, with roll 0 and FOV
        // back to 70.
        dev.m_6074_();
        server.tick();
        for (int i = 0; i < 5; i++) {
            MC.tick();
            MC.frame();
            assertEquals("[] 0.0 70.0", MC.gui.drawn + " " + MC.camera.getRoll() + " " + MC.fov.getFOV());
        }
    }

    @Test
    void grace() {
        // Two rounds: frames 0 to 99 show the rest image and later frames the killer image. Round
        // 0 stands still for all 220 ticks and survives. Round 1 moves one block on x at i=150,
        // and the loop stops once the player dies.
        for (int round = 0; round < 2; round++) {
            run("grace");
            for (int i = 0; i < 220 && dev.m_6084_(); i++) {
                MC.frame();
                assertTrue(MC.gui.drawn.contains("blit file:textures/grace" + (i < 100 ? "rest" : "killer") + ".png 0 0 854 480"));
                if (round > 0 && i == 150) dev.m_7678_(1, 64, 0, 0, 0);
                server.tick();
            }
            MC.frame();
            // The overlay must be gone right after each round.
            assertEquals(List.of(), MC.gui.drawn);
        }
        assertFalse(dev.m_6084_());
        // The death shake lasts 20 ticks: roll, pitch and yaw are all non-zero for i 0 to 19, and
        // at least one is zero at i=20.
        for (int i = 0; i <= 20; i++, MC.tick()) {
            MC.frame();
            var c = MC.camera;
            assertEquals(i < 20, c.getRoll() != 0 && c.getPitch() != 0 && c.getYaw() != 0);
        }
    }

    @Test
    void titleScreenButton() {
        MC.m_91152_(new TitleScreen());
        // The title screen gets exactly one extra button, at 10,50 and sized 150×20.
        String title = "TitleScreen [[Discord In Progress at 10,50 150x20]]";
        assertEquals(title, MC.screen.toString());
        var button = MC.screen.children.get(0);
        // The button opens a confirm screen for about:blank with no children. Answering yes then
        // no must open the link once and return to the title screen both times.
        for (boolean yes : new boolean[] {true, false}) {
            button.press();
            var confirm = (ConfirmLinkScreen) MC.screen;
            assertEquals("ConfirmLinkScreen about:blank []", confirm + " " + confirm.children);
            confirm.answer(yes);
        }
        assertEquals(1, Collections.frequency(SEEN, "link opened: about:blank"));
        assertEquals(title, MC.screen.toString());
    }
}
