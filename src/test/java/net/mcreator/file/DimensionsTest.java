/*
 * Tests the two custom dimensions: the filemod entermissingspace and wheat commands, death by the
 * attacking mob, the teleport block, and the terrain both spaces build around a player over ticks.
 * assertMoved and assertRoom check where a player landed and the room built round them. room gives
 * the expected block for each height of a room column. TestWorld's set and at write and read
 * single blocks.
 */
package net.mcreator.file;

import static net.mcreator.file.MissingSpaceDimension.*;
import static net.mcreator.file.TestWorld.at;
import static net.mcreator.file.TestWorld.set;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.file.init.FileModBlocks;
import net.mcreator.file.init.FileModEntities;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class DimensionsTest {
    static final Block BED = Blocks.f_50752_, AIR = Blocks.f_50016_, FARM = Blocks.f_50093_, STONE = Blocks.f_50069_;

    /**
     * A room column runs from y 49 to 56: BED at 49 and 56, the second block at 50 and 55, and air
     * from 51 to 54.
     */
    static Block room(int y) { return y == 49 || y == 56 ? BED : y == 50 || y == 55 ? Blocks.f_50745_ : AIR; }

    static void assertMoved(ServerPlayer player, Object key, double x, double y, double z) {
        assertEquals(key, player.m_9236_().m_46472_());
        // Coordinates are compared as one string, so 52 must come out exactly as 52.0 and block
        // centres as .5.
        assertEquals(x + " " + y + " " + z, player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
        // Each move applies the same effect for 100 ticks and turns gravity off;
        // commandsAndFallMovePlayers checks when gravity comes back.
        assertEquals(100, player.effects.get(MobEffects.f_19591_).duration);
        assertTrue(player.noGravity);
    }

    static void assertRoom(ServerPlayer player, int x, int z) {
        // The player lands at the block centre at y 52. The 7×7 square around that column must
        // match room at every height from 49 to 56.
        assertMoved(player, MISSINGSPACE_KEY, x + 0.5, 52, z + 0.5);
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) for (int y = 49; y <= 56; y++)
            assertSame(room(y), at(player.m_9236_(), x + dx, y, z + dz));
    }

    @Test
    void commandsAndFallMovePlayers() throws Exception {
        MinecraftServer server = TestWorld.server(1);
        ServerPlayer dev = TestWorld.player(server, 10.3, 64, -5.7), alex = server.join("Alex"), sam = server.join("Sam");
        Level overworld = dev.m_9236_();
        set(overworld, 0, 70, 0, STONE);
        // Sam is placed in the wheat field at y 100, below the platform at y 150, and the next
        // tick sends Sam to the overworld.
        sam.m_8999_(server.m_129880_(WHEATFIELD_KEY), 3.5, 100, 3.5, 0, 0);
        // Permission level 1 is refused with an error, and unknown names report No player was
        // found; neither moves Dev.
        assertNotNull(server.runCommand("filemod entermissingspace Dev", 1));
        for (String job : new String[] {"entermissingspace", "wheat"}) assertEquals("No player was found", server.runCommand("filemod " + job + " Nobody", 2));
        assertSame(overworld, dev.m_9236_());
        // At level 2 the room is built round Dev's block: 10.3 and -5.7 floor to 10 and -6, so Dev
        // lands at 10.5, 52, -5.5.
        assertNull(server.runCommand("filemod entermissingspace Dev", 2));
        assertRoom(dev, 10, -6);
        // Alex lands at 0.5, 153, 0.5 on a 5×5 platform of BED at y 150 under farmland at 151.
        assertNull(server.runCommand("filemod wheat Alex", 2));
        assertMoved(alex, WHEATFIELD_KEY, 0.5, 153, 0.5);
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++)
            assertTrue(at(alex.m_9236_(), x, 150, z) == BED && at(alex.m_9236_(), x, 151, z) == FARM);
        TestWorld.tick(server, 1);
        // Sam comes out at 0.5, 91, 0.5.
        assertMoved(sam, Level.f_46428_, 0.5, 91, 0.5);
        // No-gravity survives 5.5 s of wall time with no ticks, then a single tick restores
        // gravity for all three. Its end is timed by the clock rather than by tick count.
        Thread.sleep(5500);
        assertTrue(dev.noGravity && alex.noGravity && sam.noGravity);
        TestWorld.tick(server, 1);
        assertFalse(dev.noGravity || alex.noGravity || sam.noGravity);
    }

    @Test
    void deathByModMobLeadsToMissingSpace() throws Exception {
        MinecraftServer server = TestWorld.server(1);
        ServerPlayer dev = TestWorld.player(server, 0, 64, 0), alex = server.join("Alex"), sam = server.join("Sam");
        Level overworld = dev.m_9236_();
        // Dev dies to the mod's attacking mob, which is added to the world. Alex dies to a vanilla
        // zombie that is not added, and Sam is killed directly.
        var mob = FileModEntities.ENTITYNAMEMISSING_ATTACK.get().m_20615_(overworld);
        var zombie = EntityType.f_20509_.m_20615_(overworld);
        overworld.m_7967_(mob);
        while (dev.m_6084_()) mob.m_7327_(dev);
        while (alex.m_6084_()) zombie.m_7327_(alex);
        sam.m_6074_();
        server.respawn(dev);
        server.respawn(alex);
        server.respawn(sam);
        // After respawn only Dev is sent to a room, built round 0,0; the other two stay in the
        // overworld.
        assertRoom(dev, 0, 0);
        assertTrue(alex.m_9236_() == overworld && sam.m_9236_() == overworld);
    }

    @Test
    void missingSpaceGrowsAhead() throws Exception {
        MinecraftServer server = TestWorld.server(1);
        ServerPlayer dev = TestWorld.player(server, 24.5, 64, 4.5);
        server.runCommand("filemod entermissingspace Dev", 2);
        Level space = dev.m_9236_();
        set(space, 20, 53, 10, STONE);
        set(space, 26, 49, 14, BED);
        set(space, 26, 52, 14, STONE);
        var rand = MissingSpaceDimension.class.getDeclaredField("dynamicRand");
        rand.setAccessible(true);
        ((java.util.Random) rand.get(null)).setSeed(61);
        TestWorld.tick(server, 20);
        for (int y = 49; y <= 56; y++) {
            Block wall = y > 50 && y < 55 ? Blocks.f_50044_ : room(y);
            // Column 20,10 is rebuilt as a normal room column, so the placed stone is gone.
            assertSame(room(y), at(space, 20, y, 10));
            // Column 26,14 keeps only BED at y 49 and is air above it, the placed stone included.
            assertSame(y == 49 ? BED : AIR, at(space, 26, y, 14));
            // Column 24,-6, 10.5 blocks from the start on z, stays air at every height.
            assertSame(AIR, at(space, 24, y, -6));
            // Columns 12,12 and 28,9 are walls, with f_50044_ from y 51 to 54 and room blocks
            // above and below. Column 13,12, beside the first, is an open room column.
            assertSame(wall, at(space, 12, y, 12));
            assertSame(wall, at(space, 28, y, 9));
            assertSame(room(y), at(space, 13, y, 12));
        }
        // The second entity in the space is a Salt mob standing at y 51, between 10 and 20 blocks
        // horizontally from 24,4.
        var salt = space.entities.get(1);
        double far = Math.hypot(salt.m_20185_() - 24, salt.m_20189_() - 4);
        assertTrue(salt.m_6095_() == FileModEntities.SALT.get() && far >= 10 && far <= 20 && salt.m_20186_() == 51);
    }

    @Test
    void wheattpSendsToWheatField() throws Exception {
        MinecraftServer server = TestWorld.server(1);
        ServerPlayer dev = TestWorld.player(server, 5.5, 64, 5.5);
        server.runCommand("filemod entermissingspace Dev", 2);
        set(dev.m_9236_(), 6, 54, 4, FileModBlocks.WHEATTP.get());
        // One tick after the teleport block appears at 6,54,4 near Dev, Dev is in the wheat field
        // at the same x and z, at y 153.
        TestWorld.tick(server, 1);
        assertMoved(dev, WHEATFIELD_KEY, 5.5, 153, 5.5);
    }

    @Test
    void wheatFieldGrowsAheadSaveSinkholes() throws Exception {
        MinecraftServer server = TestWorld.server(1);
        ServerPlayer dev = TestWorld.player(server, 1405.5, 64, 1395.5);
        server.runCommand("filemod wheat Dev", 2);
        set(dev.m_9236_(), 1405, 150, 1405, BED);
        // After 20 ticks from Dev at 1405.5, 1395.5, three columns must hold BED, farmland and
        // fake wheat at y 150 to 152. Column 1405,1405 (where BED was placed beforehand),
        // 1409,1401 and 1405,1385 stay air at all three heights.
        TestWorld.tick(server, 20);
        for (int y = 150; y <= 152; y++) {
            Block built = y == 150 ? BED : y == 151 ? FARM : FileModBlocks.FAKEWHEAT.get();
            for (int[] c : new int[][] {{1395, 1400}, {1410, 1405}, {1401, 1400}}) assertSame(built, at(dev.m_9236_(), c[0], y, c[1]));
            for (int[] c : new int[][] {{1405, 1405}, {1409, 1401}, {1405, 1385}}) assertSame(AIR, at(dev.m_9236_(), c[0], y, c[1]));
        }
    }
}
