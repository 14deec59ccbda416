/*
 * Drives the mod's world handlers through the server that TestWorld starts and checks what they
 * leave behind: emptied inventory slots, refused spawns, rewritten blocks in fresh chunks, lifted
 * chunk columns and missingno blocks above ground. Each test starts a world, places a player,
 * items or blocks, ticks until the expected change shows, then reads blocks back with
 * TestWorld.at. Chunk coordinates are the floor of block coordinates divided by 16, so block (24,
 * y, 24) lies in chunk (1, 1) and (41, y, -20) in chunk (2, -2).
 */
package net.mcreator.file;

import static net.mcreator.file.TestWorld.at;
import static net.mcreator.file.TestWorld.set;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;
import net.mcreator.file.init.FileModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import static net.minecraft.world.level.block.Blocks.*;

class WorldHandlersTest {
    static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("file", "missingspace"));

    // chunks queued by earlier tests are worked first: tick until this test's last one is done
    static void until(MinecraftServer s, BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) s.tick();
        // Stops as soon as done holds, after at most 2000 ticks; the assert then fails the test
        // instead of letting it run on.
        assertTrue(done.getAsBoolean());
    }

    static boolean gotChunk(ServerPlayer p, int cx, int cz) {
        return p.f_8906_.sent.stream().anyMatch(k -> k instanceof ClientboundLevelChunkWithLightPacket c && c.pos.f_45578_ == cx && c.pos.f_45579_ == cz);
    }

    @Test
    void olderEmptiesBannedSlotsAndCancelsBannedMobs() throws Exception {
        MinecraftServer server = TestWorld.server(2);
        var inventory = TestWorld.player(server, 0, 64, 0).m_150109_();
        var stone = new ItemStack(f_50069_.m_5456_());
        inventory.m_6836_(0, new ItemStack(Items.f_42768_));
        inventory.m_6836_(2, stone);
        // Slot 40 is the offhand: 36 main slots plus 4 armor slots come before it.
        inventory.m_6836_(40, new ItemStack(f_50699_.m_5456_()));
        TestWorld.tick(server, 1);
        assertTrue(inventory.m_8020_(0).m_41619_() && inventory.m_8020_(40).m_41619_());
        // One tick empties slots 0 and 40, while slot 2 must keep the very same stone stack
        // object.
        assertSame(stone, inventory.m_8020_(2));

        ServerLevel level = server.m_129880_(Level.f_46428_);
        var zombie = EntityType.f_20509_.m_20615_(level);
        var glitchling = FileModEntities.GLITCHLING.get().m_20615_(level);
        // && short-circuits: if the zombie were added, the glitchling would never be spawned and
        // this line and the next both fail.
        assertTrue(!level.m_7967_(zombie) && level.m_7967_(glitchling));
        assertTrue(level.entities.contains(glitchling) && !level.entities.contains(zombie));
    }

    @Test
    void olderFiltersFreshChunksByDimension() throws Exception {
        MinecraftServer server = TestWorld.server(2);
        var player = TestWorld.player(server, 24, 64, 24);
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerLevel[] levels = {server.m_129880_(Level.f_46429_), server.m_129880_(SPACE), overworld};
        Block[][] want = {{f_50135_, f_50134_, f_50134_}, {f_50016_, f_50016_, f_50016_}, {f_50016_, f_50069_, f_50016_}};
        // Chunk (0, 1), home of block (8, 10, 24), is loaded before the edits, so it is not fresh
        // and its block must survive.
        overworld.load(0, 1, 5);
        set(overworld, 8, 10, 24, f_152550_);
        for (ServerLevel level : levels) {
            set(level, 24, 10, 24, f_50136_);
            set(level, 24, 11, 24, f_152550_);
            set(level, 24, 12, 24, f_50571_);
        }
        until(server, () -> at(overworld, 24, 11, 24) == f_50069_);
        // i / 3 picks the level and i % 3 the height: i = 5 checks SPACE at y 12 against
        // want[1][2].
        for (int i = 0; i < 9; i++) assertSame(want[i / 3][i % 3], at(levels[i / 3], 24, 10 + i % 3, 24));
        assertSame(f_152550_, at(overworld, 8, 10, 24));
        // Only chunk (1, 1), the one rewritten, is marked unsaved; chunk (0, 1) is not.
        assertTrue(overworld.m_6325_(1, 1).unsaved && !overworld.m_6325_(0, 1).unsaved);
        assertTrue(gotChunk(player, 1, 1));
    }

    @Test
    void levitationLiftsAChunkOnceAndNeverAFlatOne() throws Exception {
        MinecraftServer server = TestWorld.server(2);
        var player = TestWorld.player(server, 40, 64, 56);
        ServerLevel overworld = server.m_129880_(Level.f_46428_), nether = server.m_129880_(Level.f_46429_), space = server.m_129880_(SPACE);
        // 15 * 24000 = 360000 ticks puts the overworld and SPACE on day 15; the nether keeps its
        // own time.
        overworld.dayTime = space.dayTime = 15 * 24000;
        set(space, 35, 0, 51, f_50069_);
        // seed 0, day 0: chunk (2, -2) draws 0.009 (lift 49), (1, 2) 0.95
        set(nether, 41, 0, -20, f_50069_);
        set(nether, 24, 0, 40, f_50069_);
        // chunk (2, 3): lift 5, the piece overlaps its source; a cave at y -2
        for (int y = -64; y < 10; y++) set(overworld, 35, y, 51, y == -2 ? f_50016_ : f_50069_);
        set(overworld, 35, 10, 51, f_49990_);
        set(overworld, 35, 2, 51, f_50095_);
        var sign = (SignBlockEntity) overworld.m_7702_(new BlockPos(35, 2, 51));
        sign.m_276956_(sign.m_277142_().m_276913_(0, Component.m_237113_("hi")), true);
        // (32, 48) is the lowest corner of chunk (2, 3) and y 319 the top of the world; the wait
        // ends when that block becomes f_50454_.
        until(server, () -> at(overworld, 32, 319, 48) == f_50454_);
        TestWorld.tick(server, 40);
        // With a lift of 5 the sign goes from 2 to 7, the water from 10 to 15 and the cave from -2
        // to 3; stone fills y 1 to 14 and all at y 0 and below ends up air.
        for (int y = -64; y < 320; y++)
            assertSame(y == 7 ? f_50095_ : y == 15 ? f_49990_ : y > 0 && y < 15 && y != 3 ? f_50069_ : f_50016_, at(overworld, 35, y, 51), "y " + y);
        // The sign's text must travel with it to y 7.
        assertEquals("hi", ((SignBlockEntity) overworld.m_7702_(new BlockPos(35, 7, 51))).m_277142_().line(0));
        assertTrue(gotChunk(player, 2, 3));
        assertSame(f_50069_, at(space, 35, 0, 51));
        // Chunk (2, -2) drew 0.009, so its stone rises 49, from y 0 to 49.
        assertSame(f_50069_, at(nether, 41, 49, -20));
        // Chunk (1, 2) drew 0.95 and keeps its stone at y 0.
        assertSame(f_50069_, at(nether, 24, 0, 40));
    }

    @Test
    void missingNoStandsAboveGroundOfFreshChunks() throws Exception {
        MinecraftServer server = TestWorld.server(2);
        ServerLevel level = server.m_129880_(Level.f_46428_);
        Block missingno = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("file", "missingno"));
        set(level, 41, 5, 20, f_50069_);
        // Chunk (1, 2), holding (20, 5, 40), is loaded before its stone is placed, so it gets no
        // missingno, as checked below.
        level.load(1, 2, 7);
        set(level, 20, 5, 40, f_50069_);
        set(level, 20, 5, 20, f_50069_);
        until(server, () -> at(level, 20, 73, 20) == missingno);
        assertSame(f_50016_, at(level, 40, 3, 20));
        assertSame(f_50016_, at(level, 20, 73, 40));
        // One stone each in chunks (1, 6), (2, 6), (3, 6), (5, 6), (6, 6) and (7, 6).
        for (int i = 1; i <= 6; i++) set(level, 20 * i, 5, 100, f_50069_);
        TestWorld.tick(server, 1);
        assertSame(missingno, at(level, 100, 73, 100));
        // After one tick the fifth chunk, at x 100, has its missingno while the sixth, at x 120,
        // has none yet.
        assertSame(f_50016_, at(level, 120, 73, 100));
        TestWorld.tick(server, 1);
        assertSame(missingno, at(level, 120, 73, 100));
        // a chunk loaded again is not fresh: no second copy stacked on the first
        level.unload(1, 1);
        level.load(1, 1, 0);
        TestWorld.tick(server, 2);
        // 74 is one above the single missingno at y 73; a second copy on top would raise it to 75.
        assertEquals(74, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 20, 20));
    }
}
