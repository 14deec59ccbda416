package net.mcreator.file;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

// The single-player client every test shares (the mod loads once per JVM); SEEN is what the players would see.
final class TestWorld {
    /**
     * Copy-on-write lets a test read or print the list while messages are still being appended.
     */
    static final List<String> SEEN = new CopyOnWriteArrayList<>();
    static final Minecraft MC = start();

    private static Minecraft start() {
        // This hook is set before the client is built, because its constructor already reports the
        // title screen.
        Util.seen = SEEN::add;
        try {
            Minecraft minecraft = new Minecraft();
            // random events would fire at any tick of any test: held back for good (their trigger needs login, see issue 5)
            var cooldown = RandomHorrorEvents.class.getDeclaredField("globalCooldown");
            cooldown.setAccessible(true);
            cooldown.setInt(null, Integer.MAX_VALUE);
            return minecraft;
        } catch (Exception e) {
            // Thrown during static init, this fails every test that touches TestWorld.
            throw new IllegalStateException(e);
        }
    }

    static MinecraftServer server(int viewDistance) throws Exception {
        MinecraftServer server = MC.startWorld("Dev");
        server.m_6846_().viewDistance = viewDistance;
        // Cleared after the world starts, so each test sees only what follows its own setup.
        SEEN.clear();
        return server;
    }

    // placed without the login event: the OS check would disconnect the player on this machine
    static ServerPlayer player(MinecraftServer server, double x, double y, double z) {
        ServerPlayer player = server.join("Dev");
        player.m_7678_(x, y, z, 0, 0);
        return player;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    static void set(Level level, int x, int y, int z, Block block) { level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3); }

    static Block at(Level level, int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }
}
