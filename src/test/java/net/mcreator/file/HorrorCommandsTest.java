/*
 * Runs the server-side scares through filemod subcommands for Dev and checks blocks, entities,
 * inventory, effects and the SEEN log of messages and sounds. start makes a fresh server before
 * every test, with Dev at 0.5, -63, 0.5 in the overworld. The helpers run a subcommand at
 * permission 2, tick, count log lines by prefix, find mod mobs by id, measure horizontal distance
 * from Dev's start, and test whether one entity looks at another.
 */
package net.mcreator.file;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;
import net.mcreator.file.init.FileModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class HorrorCommandsTest {
    MinecraftServer server;
    ServerPlayer dev;
    ServerLevel level;

    @BeforeEach
    void start() throws Exception {
        server = TestWorld.server(2);
        dev = TestWorld.player(server, 0.5, -63, 0.5);
        level = server.m_129880_(Level.f_46428_);
    }

    /**
     * Returns null on success or the error message; oneShotsAndErrors relies on this to catch No
     * player was found.
     */
    String run(String sub) { return server.runCommand("filemod " + sub + " Dev", 2); }
    void tick(int n) { TestWorld.tick(server, n); }
    long seen(String start) { return TestWorld.SEEN.stream().filter(s -> s.startsWith(start)).count(); }
    /**
     * Casts every match to Mob, so only ids of mob types can be passed.
     */
    List<Mob> mobs(String id) { return level.entities.stream().filter(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().equals("file:" + id)).map(e -> (Mob) e).toList(); }
    /**
     * Horizontal distance from Dev's start column, ignoring y.
     */
    double away(Entity e) { return Math.hypot(e.m_20185_() - 0.5, e.m_20189_() - 0.5); }
    /**
     * The dot product of a's look vector with the unit vector toward b must exceed 0.99, which is
     * within about 8 degrees of facing.
     */
    boolean faces(Entity a, Entity b) { return a.m_20154_().m_82526_(b.m_20182_().m_82546_(a.m_20182_()).m_82541_()) > 0.99; }
    void set(BlockPos pos, Block block) { level.m_7731_(pos, block.m_49966_(), 3); }
    void is(Block block, BlockPos pos) { assertSame(block, level.m_8055_(pos).m_60734_(), pos::toString); }
    /**
     * Counts of the 36 main inventory slots in slot order, used to detect a shuffle.
     */
    List<Integer> counts() { return IntStream.range(0, 36).mapToObj(i -> dev.m_150109_().m_8020_(i).count).toList(); }

    @Test
    void oneShotsAndErrors() {
        // Permission level 1 must be refused.
        assertNotNull(server.runCommand("filemod night Dev", 1));
        run("night");
        assertEquals(18000, level.dayTime);
        // up is five blocks above Dev's feet.
        BlockPos at = dev.m_20183_(), up = at.m_6630_(5);
        // The first lava run fills the air there; once the spot holds stone, a second run leaves
        // it alone.
        run("lava");
        is(Blocks.f_49991_, up);
        set(up, Blocks.f_50069_);
        run("lava");
        is(Blocks.f_50069_, up);
        run("diamondtrap");
        // The trap is an 11×11 box from 1 below to 9 above Dev, with walls, floor and ceiling of
        // f_50090_ and air inside.
        for (int x = -5; x <= 5; x++) for (int y = -1; y <= 9; y++) for (int z = -5; z <= 5; z++)
            is(Math.abs(x) == 5 || Math.abs(z) == 5 || y == -1 || y == 9 ? Blocks.f_50090_ : Blocks.f_50016_, at.m_7918_(x, y, z));
        Mob zombie = EntityType.f_20509_.m_20615_(level), ours = FileModEntities.GLITCHLING.get().m_20615_(level);
        level.entities.addAll(List.of(zombie, ours));
        // killmobs kills the vanilla zombie but spares the mod's own mob.
        run("killmobs");
        assertTrue(!zombie.m_6084_() && ours.m_6084_());
        // The fake join logs the yellow join line and sends Dev a player-info packet adding the
        // name, while the real player list still holds only Dev.
        run("fakejoin");
        assertEquals(1, seen("Dev reads: §eEntitynamemissing has joined the game"));
        var info = (ClientboundPlayerInfoUpdatePacket) dev.f_8906_.sent.get(0);
        assertEquals("[ADD_PLAYER, UPDATE_LISTED] Entitynamemissing", info.actions + " " + info.entries.get(0).getGameProfile().getName());
        assertEquals(1, server.m_6846_().players.size());
        run("entermissingspace");
        assertSame(MissingSpaceDimension.MISSINGSPACE_KEY, dev.m_9236_().m_46472_());
        // After the kick message Dev is gone, so a later command reports No player was found.
        run("kick");
        assertEquals(1, seen("Dev was disconnected: Internal Exception: java.net.SocketException: Connection reset"));
        assertEquals("No player was found", run("night"));
    }

    @Test
    void nukerShuffleStare() {
        BlockPos near = dev.m_20183_().m_7918_(5, 5, -5), bedrock = dev.m_20183_().m_6630_(5);
        set(near, Blocks.f_50069_);
        set(bedrock, Blocks.f_50752_);
        // Fills all 36 slots with stacks of counts 0 to 35, so any reorder is visible.
        for (int i = 0; i < 36; i++) dev.m_150109_().m_6836_(i, new ItemStack(Items.f_42680_));
        for (int i = 0; i < 36; i++) dev.m_150109_().m_8020_(i).count = i;
        Mob mob = EntityType.f_20509_.m_20615_(level);
        level.entities.add(mob);
        mob.m_6710_(dev);
        mob.m_20334_(1, 0, 1);
        // All three commands run before the first tick.
        List.of("nuker", "shuffle", "stare").forEach(this::run);
        var start = counts();
        // After one tick the stone nearby is air and the block at y+5 is kept. The counts are a
        // permutation of the start. The zombie has no target, zero x velocity, and faces Dev.
        tick(1);
        is(Blocks.f_50016_, near);
        is(Blocks.f_50752_, bedrock);
        var order = counts();
        assertNotEquals(start, order);
        assertEquals(start, order.stream().sorted().toList());
        assertTrue(mob.target == null && mob.m_20184_().f_82479_ == 0 && faces(mob, dev));
        // Four more ticks leave the order as it was, so the shuffle does not run every tick.
        tick(4);
        assertEquals(order, counts());
        // By tick 140 the nuker has stopped, since stone placed then survives 61 more ticks. The
        // stare and shuffle are over too: a new target sticks, and the order holds over 5 ticks.
        tick(135);
        set(near, Blocks.f_50069_);
        tick(61);
        is(Blocks.f_50069_, near);
        mob.m_6710_(dev);
        order = counts();
        tick(5);
        assertEquals(order, counts());
        assertSame(dev, mob.target);
    }

    @Test
    void steveFilling() {
        run("stevefilling");
        var skins = mobs("inverted_skin");
        // Expects 25 inverted skins, each 4 to 14 blocks away horizontally at Dev's y, with one
        // message and one sound.
        assertEquals(25, skins.size());
        for (Mob skin : skins) assertTrue(away(skin) >= 4 && away(skin) <= 14 && skin.m_20186_() == -63);
        assertEquals(1, seen("Dev reads: thisismysoulcollection you re next"));
        assertEquals(1, seen("sound minecraft:f_215750_"));
    }

    /**
     * Sets Dev's yaw toward the entity plus turn degrees. atan2 gives the angle from +x, and
     * subtracting 90 converts it to yaw, e.g. an entity due +x gives -90.
     */
    void look(Entity at, float turn) { dev.m_7678_(0.5, -63, 0.5, (float) Math.toDegrees(Math.atan2(at.m_20189_() - 0.5, at.m_20185_() - 0.5)) - 90 + turn, 0); }

    @Test
    void spy() {
        run("spy");
        Mob spy = mobs("entitynamemissing").get(0);
        // The spy appears exactly 40 blocks away.
        assertEquals(40, away(spy), 1e-9);
        // With Dev turned 180 degrees away it stays alive and watches Dev; once looked at directly
        // it is removed after one tick.
        look(spy, 180);
        tick(1);
        assertTrue(spy.m_6084_() && faces(spy, dev));
        look(spy, 0);
        tick(1);
        assertNull(level.m_8791_(spy.m_20148_()));
        var attackers = mobs("entitynamemissing_attack");
        // The sound plays once, and only when no attacking mob was spawned in the spy's place.
        assertEquals(attackers.isEmpty() ? 1 : 0, seen("sound minecraft:f_11852_"));
        dev.m_6074_();
        tick(1);
        // Killing Dev takes any spawned attackers with it within one tick.
        assertTrue(attackers.stream().noneMatch(Entity::m_6084_));
    }

    @Test
    void attackMode() {
        run("forceattack");
        Mob attacker = mobs("entitynamemissing_attack").get(0);
        // forceattack spawns the attacker exactly 5 blocks away; over 120 ticks two pcmine sounds
        // and six chat lines appear.
        assertEquals(5, away(attacker), 1e-9);
        tick(120);
        assertEquals(2, seen("sound file:pcmine"));
        assertEquals(6, seen("Dev reads: <Entitynamemissing> dontrunaway"));
        dev.m_6074_();
        TestWorld.SEEN.clear();
        tick(80);
        // After Dev dies the log is cleared and stays empty for 80 ticks, and the attacker is
        // gone.
        assertTrue(!attacker.m_6084_() && TestWorld.SEEN.isEmpty());
    }

    @Test
    void mimic() {
        dev.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42480_));
        dev.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42680_));
        run("mimic");
        Mob mimic = mobs("mimic").get(0);
        // The mimic appears 15 blocks away with Dev's name, a head whose SkullOwner is Dev, no AI,
        // and copies of the chest and offhand items.
        assertEquals(15, away(mimic), 1e-9);
        assertEquals("Dev Dev", mimic.customName + " " + mimic.m_6844_(EquipmentSlot.HEAD).m_41784_().get("SkullOwner"));
        assertTrue(mimic.noAi && mimic.m_6844_(EquipmentSlot.CHEST).m_41720_() == Items.f_42480_ && mimic.m_21206_().m_41720_() == Items.f_42680_);
        dev.m_20260_(true);
        dev.f_20911_ = true;
        tick(1);
        // Crouching and swinging are copied within one tick, and the mimic turns to face Dev.
        assertTrue(mimic.m_6144_() && mimic.f_20911_ && faces(mimic, dev));
        BlockPos pos = mimic.m_20183_();
        // Moving Dev 4.9 blocks from it on x ends it within one tick. Dev gets an effect for 60
        // ticks, one sound plays, and a sign at its block reads tric / ked.
        dev.m_7678_(mimic.m_20185_() + 4.9, -63, mimic.m_20189_(), 0, 0);
        tick(1);
        assertTrue(!mimic.m_6084_() && dev.effects.get(MobEffects.f_19610_).duration == 60);
        assertEquals(1, seen("sound minecraft:f_11850_"));
        var sign = ((SignBlockEntity) level.m_7702_(pos)).m_277142_();
        assertEquals("tric ked", sign.line(0) + " " + sign.line(1));
    }

    @Test
    void grace() {
        run("grace");
        assertEquals(1, seen("sound file:gracerest"));
        // After 220 ticks the first grace is over, so moving Dev then does no harm.
        tick(220);
        dev.m_7678_(3, -63, 0.5, 90, 0);
        tick(1);
        assertTrue(dev.m_6084_());
        // Each turn starts a grace and changes Dev's pose at tick 100: turn 0 moves 0.3 on x, turn
        // 1 turns yaw by 4 degrees. Either change kills Dev and adds one kill sound.
        for (int turn = 0; turn < 2; turn++) {
            run("grace");
            tick(100);
            dev.m_7678_(dev.m_20185_() + 0.3 - turn * 0.3, dev.m_20186_(), 0.5, dev.m_146908_() + turn * 4, 0);
            tick(1);
            assertFalse(dev.m_6084_());
            assertEquals(turn + 1, seen("sound file:gracekill"));
            server.respawn(dev);
        }
    }

    @Test
    void graceStartsByItself() {
        // No grace starts on its own during the first 9599 ticks; within the next 15600 ticks one
        // must.
        tick(9599);
        assertEquals(0, seen("sound file:gracerest"));
        // the next grace may come round within these ticks too: stop at the first
        for (int t = 0; t < 15600 && seen("sound file:gracerest") == 0; t++) tick(1);
        assertEquals(1, seen("sound file:gracerest"));
    }
}
