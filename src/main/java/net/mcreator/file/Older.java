/*
 * Keeps fixed sets of banned items, entity types and blocks, plus a block-to-block replacement
 * map; the static initializer fills them once and later code only reads them. Forge event handlers
 * apply these tables: on each player tick, matching inventory slots are cleared, join events for
 * banned entity types are cancelled, and loaded chunks whose m_6319_() is zero are queued. The
 * server tick drains that shared queue a few chunks at a time and rewrites the chunk's blocks by
 * dimension. It then flags any changed chunk and resends it to the players returned for its
 * position. A chunk is rewritten only in a server tick after its load event, never inside the
 * event itself.
 */
package net.mcreator.file;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Older {

    /**
     * Items that onPlayerTick removes; the hash set gives constant-time lookup for every slot on
     * every tick.
     */
    private static final Set<Item> BANNED_ITEMS = new HashSet<>();
    /**
     * Entity types whose join events are cancelled in onEntitySpawn.
     */
    private static final Set<EntityType<?>> BANNED_MOBS = new HashSet<>();
    /**
     * Blocks that processChunkFilter replaces; what they become depends on the dimension branch
     * the level matches.
     */
    private static final Set<Block> BANNED_BLOCKS = new HashSet<>();
    /**
     * Source block mapped to its replacement, used only in the Level.f_46428_ branch; in the other
     * branches, keys are treated like banned blocks.
     */
    private static final Map<Block, Block> BLOCK_CONVERSIONS = new HashMap<>();
    /**
     * Filled by chunk-load events and drained by server ticks; contains() on this queue is a
     * linear scan, so the duplicate check grows with the backlog.
     */
    private static final Queue<LevelChunk> chunkQueue = new ConcurrentLinkedQueue<>();
    /**
     * Cap on queue entries polled per server tick; for example, 10 queued chunks take 5 ticks to
     * drain.
     */
    private static final int CHUNKS_PER_TICK = 2;

    static {
        // Most lines ban a block together with an item; lines that add only an item leave any
        // matching block alone in chunk rewrites.
        BANNED_BLOCKS.add(Blocks.f_50571_); BANNED_ITEMS.add(Items.f_41911_);
        BANNED_BLOCKS.add(Blocks.f_50618_); BANNED_ITEMS.add(Items.f_42768_);
        BANNED_BLOCKS.add(Blocks.f_50680_); BANNED_ITEMS.add(Items.f_42777_);
        BANNED_BLOCKS.add(Blocks.f_50620_); BANNED_ITEMS.add(Items.f_42770_);
        BANNED_BLOCKS.add(Blocks.f_50619_); BANNED_ITEMS.add(Items.f_42769_);
        BANNED_BLOCKS.add(Blocks.f_50621_); BANNED_ITEMS.add(Items.f_42771_);
        BANNED_BLOCKS.add(Blocks.f_50622_); BANNED_ITEMS.add(Items.f_42772_);
        BANNED_BLOCKS.add(Blocks.f_50625_); BANNED_ITEMS.add(Items.f_42775_);
        BANNED_BLOCKS.add(Blocks.f_50617_); BANNED_ITEMS.add(Items.f_42719_);
        BANNED_BLOCKS.add(Blocks.f_50624_); BANNED_ITEMS.add(Items.f_42774_);
        BANNED_BLOCKS.add(Blocks.f_50679_); BANNED_ITEMS.add(Items.f_42776_);
        BANNED_BLOCKS.add(Blocks.f_50681_); BANNED_ITEMS.add(Items.f_42778_);
        BANNED_BLOCKS.add(Blocks.f_50683_); BANNED_ITEMS.add(Items.f_42781_);
        BANNED_BLOCKS.add(Blocks.f_50685_); BANNED_ITEMS.add(Items.f_42780_);
        BANNED_BLOCKS.add(Blocks.f_50616_); BANNED_ITEMS.add(Items.f_42340_);
        BANNED_BLOCKS.add(Blocks.f_50715_); BANNED_ITEMS.add(Items.f_42726_);
        BANNED_BLOCKS.add(Blocks.f_50623_); BANNED_ITEMS.add(Items.f_42773_);
        BANNED_BLOCKS.add(Blocks.f_50718_); BANNED_ITEMS.add(Items.f_42786_);
        BANNED_BLOCKS.add(Blocks.f_50717_); BANNED_ITEMS.add(Items.f_42785_);
        BANNED_BLOCKS.add(Blocks.f_50719_); BANNED_ITEMS.add(Items.f_42788_);
        BANNED_BLOCKS.add(Blocks.f_50720_); BANNED_ITEMS.add(Items.f_42789_);
        BANNED_ITEMS.add(Items.f_42784_);
        BANNED_BLOCKS.add(Blocks.f_50722_); BANNED_ITEMS.add(Items.f_42792_);
        BANNED_BLOCKS.add(Blocks.f_50721_); BANNED_ITEMS.add(Items.f_42791_);
        BANNED_ITEMS.add(Items.f_42418_); BANNED_ITEMS.add(Items.f_42419_);
        BANNED_ITEMS.add(Items.f_42393_); BANNED_ITEMS.add(Items.f_42395_); BANNED_ITEMS.add(Items.f_42396_);
        BANNED_ITEMS.add(Items.f_42394_); BANNED_ITEMS.add(Items.f_42397_);
        BANNED_ITEMS.add(Items.f_42480_); BANNED_ITEMS.add(Items.f_42481_); BANNED_ITEMS.add(Items.f_42482_); BANNED_ITEMS.add(Items.f_42483_);
        BANNED_BLOCKS.add(Blocks.f_50137_); BANNED_ITEMS.add(Items.f_42051_);
        BANNED_BLOCKS.add(Blocks.f_50138_); BANNED_ITEMS.add(Items.f_42052_);
        BANNED_BLOCKS.add(Blocks.f_50730_); BANNED_ITEMS.add(Items.f_42755_);
        BANNED_BLOCKS.add(Blocks.f_50734_); BANNED_ITEMS.add(Items.f_42759_);
        BANNED_BLOCKS.add(Blocks.f_50136_); BANNED_ITEMS.add(Items.f_42050_);
        BANNED_BLOCKS.add(Blocks.f_49998_); BANNED_ITEMS.add(Items.f_41836_);
        BANNED_BLOCKS.add(Blocks.f_50716_); BANNED_ITEMS.add(Items.f_42793_);
        BANNED_BLOCKS.add(Blocks.f_50724_); BANNED_ITEMS.add(Items.f_42767_);
        BANNED_BLOCKS.add(Blocks.f_50701_); BANNED_ITEMS.add(Items.f_42783_);
        // Both sets are filled from this array in the loop below, so each block's m_5456_() item
        // is banned without listing it separately.
        Block[] netherWoods = {Blocks.f_50699_, Blocks.f_50690_, Blocks.f_50695_, Blocks.f_50686_, Blocks.f_50696_, Blocks.f_50687_, Blocks.f_50697_, Blocks.f_50688_, Blocks.f_50698_, Blocks.f_50689_, Blocks.f_50655_, Blocks.f_50656_, Blocks.f_50657_, Blocks.f_50658_, Blocks.f_50667_, Blocks.f_50668_, Blocks.f_50661_, Blocks.f_50662_, Blocks.f_50665_, Blocks.f_50666_, Blocks.f_50671_, Blocks.f_50672_, Blocks.f_50663_, Blocks.f_50664_, Blocks.f_50659_, Blocks.f_50660_, Blocks.f_50669_, Blocks.f_50670_, Blocks.f_50673_, Blocks.f_50674_, Blocks.f_50675_, Blocks.f_50676_, Blocks.f_50700_, Blocks.f_50691_, Blocks.f_50654_, Blocks.f_50693_, Blocks.f_50702_, Blocks.f_50703_, Blocks.f_50704_, Blocks.f_50653_, Blocks.f_50694_};
        for(Block b : netherWoods){ BANNED_BLOCKS.add(b); BANNED_ITEMS.add(b.m_5456_()); }
        BANNED_BLOCKS.add(Blocks.f_152490_); BANNED_ITEMS.add(Items.f_150998_);
        BANNED_BLOCKS.add(Blocks.f_152491_); BANNED_ITEMS.add(Items.f_150999_);
        BANNED_BLOCKS.add(Blocks.f_152492_); BANNED_ITEMS.add(Items.f_151086_);
        BANNED_BLOCKS.add(Blocks.f_152493_); BANNED_ITEMS.add(Items.f_151085_);
        BANNED_BLOCKS.add(Blocks.f_152494_); BANNED_ITEMS.add(Items.f_151084_);
        BANNED_BLOCKS.add(Blocks.f_152495_); BANNED_ITEMS.add(Items.f_151083_);
        BANNED_ITEMS.add(Items.f_151049_);
        BANNED_BLOCKS.add(Blocks.f_152504_); BANNED_ITEMS.add(Items.f_151000_);
        BANNED_ITEMS.add(Items.f_151052_); BANNED_ITEMS.add(Items.f_151051_);
        BANNED_BLOCKS.add(Blocks.f_152587_); BANNED_ITEMS.add(Items.f_151041_);
        BANNED_BLOCKS.add(Blocks.f_152475_); BANNED_ITEMS.add(Items.f_151025_);
        BANNED_BLOCKS.add(Blocks.f_152499_); BANNED_ITEMS.add(Items.f_151055_);
        BANNED_BLOCKS.add(Blocks.f_152544_); BANNED_ITEMS.add(Items.f_151016_);
        BANNED_BLOCKS.add(Blocks.f_152543_); BANNED_ITEMS.add(Items.f_151015_);
        BANNED_BLOCKS.add(Blocks.f_152538_); BANNED_BLOCKS.add(Blocks.f_152539_); BANNED_ITEMS.add(Items.f_151079_);
        BANNED_BLOCKS.add(Blocks.f_152541_); BANNED_ITEMS.add(Items.f_151012_);
        BANNED_BLOCKS.add(Blocks.f_152542_); BANNED_ITEMS.add(Items.f_151013_);
        BANNED_BLOCKS.add(Blocks.f_152470_); BANNED_ITEMS.add(Items.f_151009_);
        BANNED_BLOCKS.add(Blocks.f_152471_); BANNED_ITEMS.add(Items.f_186362_);
        BANNED_BLOCKS.add(Blocks.f_152548_); BANNED_ITEMS.add(Items.f_151017_);
        BANNED_BLOCKS.add(Blocks.f_152540_); BANNED_ITEMS.add(Items.f_151014_);
        // Several sources map to the same target, for example, six keys here go to f_50069_.
        BLOCK_CONVERSIONS.put(Blocks.f_152550_, Blocks.f_50069_); BLOCK_CONVERSIONS.put(Blocks.f_152551_, Blocks.f_50652_);
        BLOCK_CONVERSIONS.put(Blocks.f_152496_, Blocks.f_50069_); BLOCK_CONVERSIONS.put(Blocks.f_152497_, Blocks.f_50069_);
        BLOCK_CONVERSIONS.put(Blocks.f_152597_, Blocks.f_50069_); BLOCK_CONVERSIONS.put(Blocks.f_152537_, Blocks.f_50069_);
        BLOCK_CONVERSIONS.put(Blocks.f_152588_, Blocks.f_50016_); BLOCK_CONVERSIONS.put(Blocks.f_152549_, Blocks.f_50493_);
        BLOCK_CONVERSIONS.put(Blocks.f_152505_, Blocks.f_50069_); BLOCK_CONVERSIONS.put(Blocks.f_152506_, Blocks.f_50069_);
        BLOCK_CONVERSIONS.put(Blocks.f_152469_, Blocks.f_49997_); BLOCK_CONVERSIONS.put(Blocks.f_152468_, Blocks.f_49996_);
        BLOCK_CONVERSIONS.put(Blocks.f_152467_, Blocks.f_49995_); BLOCK_CONVERSIONS.put(Blocks.f_152473_, Blocks.f_50173_);
        BLOCK_CONVERSIONS.put(Blocks.f_152479_, Blocks.f_50264_); BLOCK_CONVERSIONS.put(Blocks.f_152472_, Blocks.f_50059_);
        BLOCK_CONVERSIONS.put(Blocks.f_152474_, Blocks.f_50089_);
        // Every conversion source except f_152588_ is also banned as a block and as an item.
        // f_152588_ stays out of both banned sets, so chunk rewrites still handle it through
        // containsKey, but its item is never removed from inventories.
        for(Block b : BLOCK_CONVERSIONS.keySet()){
            if(b == Blocks.f_152588_) continue;
            BANNED_ITEMS.add(b.m_5456_());
            BANNED_BLOCKS.add(b);
        }
        BANNED_ITEMS.add(Items.f_151048_); BANNED_ITEMS.add(Items.f_151047_); BANNED_ITEMS.add(Items.f_151054_); BANNED_ITEMS.add(Items.f_151026_);
        BANNED_BLOCKS.add(Blocks.f_220864_); BANNED_ITEMS.add(Items.f_220216_);
        BANNED_BLOCKS.add(Blocks.f_220843_); BANNED_ITEMS.add(Items.f_220185_);
        BANNED_BLOCKS.add(Blocks.f_220844_); BANNED_ITEMS.add(Items.f_220186_);
        BANNED_BLOCKS.add(Blocks.f_220832_); BANNED_ITEMS.add(Items.f_220179_);
        BANNED_BLOCKS.add(Blocks.f_220865_); BANNED_ITEMS.add(Items.f_220174_);
        BANNED_BLOCKS.add(Blocks.f_220859_); BANNED_ITEMS.add(Items.f_220220_);
        BANNED_BLOCKS.add(Blocks.f_220860_); BANNED_ITEMS.add(Items.f_220221_);
        BANNED_BLOCKS.add(Blocks.f_220861_); BANNED_ITEMS.add(Items.f_220222_);
        BANNED_BLOCKS.add(Blocks.f_220855_); BANNED_ITEMS.add(Items.f_220192_);
        BANNED_BLOCKS.add(Blocks.f_220857_); BANNED_ITEMS.add(Items.f_220194_);
        BANNED_BLOCKS.add(Blocks.f_152500_); BANNED_ITEMS.add(Items.f_151042_);
        BANNED_BLOCKS.add(Blocks.f_220858_); BANNED_ITEMS.add(Items.f_220195_);
        BANNED_BLOCKS.add(Blocks.f_220856_); BANNED_ITEMS.add(Items.f_220193_);
        BANNED_BLOCKS.add(Blocks.f_220863_); BANNED_ITEMS.add(Items.f_220187_);
        BANNED_BLOCKS.add(Blocks.f_244477_); BANNED_ITEMS.add(Items.f_243694_); BANNED_BLOCKS.add(Blocks.f_244299_); BANNED_ITEMS.add(Items.f_244640_);
        BANNED_BLOCKS.add(Blocks.f_271439_); BANNED_ITEMS.add(Items.f_271327_);
        BANNED_BLOCKS.add(Blocks.f_276445_); BANNED_ITEMS.add(Items.f_276672_);
        BANNED_BLOCKS.add(Blocks.f_271197_); BANNED_ITEMS.add(Items.f_271478_);
        BANNED_BLOCKS.add(Blocks.f_271170_); BANNED_ITEMS.add(Items.f_271090_);
        BANNED_BLOCKS.add(Blocks.f_271304_); BANNED_ITEMS.add(Items.f_271154_);
        BANNED_BLOCKS.add(Blocks.f_276595_); BANNED_ITEMS.add(Items.f_276539_);
        BANNED_BLOCKS.add(Blocks.f_276665_); BANNED_ITEMS.add(Items.f_276594_);
        BANNED_ITEMS.add(Items.f_276698_);
        BANNED_BLOCKS.add(Blocks.f_271329_); BANNED_ITEMS.add(Items.f_271133_);
        BANNED_ITEMS.add(Items.f_271471_);
        // Entity types whose join into a level is cancelled.
        BANNED_MOBS.add(EntityType.f_20509_); BANNED_MOBS.add(EntityType.f_20513_); BANNED_MOBS.add(EntityType.f_20518_);
        BANNED_MOBS.add(EntityType.f_217015_); BANNED_MOBS.add(EntityType.f_217012_); BANNED_MOBS.add(EntityType.f_243976_);
        BANNED_MOBS.add(EntityType.f_271264_); BANNED_MOBS.add(EntityType.f_20550_); BANNED_MOBS.add(EntityType.f_20511_);
        BANNED_MOBS.add(EntityType.f_20512_); BANNED_MOBS.add(EntityType.f_20456_); BANNED_MOBS.add(EntityType.f_20500_);
        BANNED_MOBS.add(EntityType.f_20482_); BANNED_MOBS.add(EntityType.f_147035_); BANNED_MOBS.add(EntityType.f_147039_);
        BANNED_MOBS.add(EntityType.f_147034_); BANNED_MOBS.add(EntityType.f_217014_);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on a level whose m_5776_() is false proceeds, so slots are cleared
        // once per tick on one side.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
   
        Player player = event.player;
        // Walks every slot index below m_6643_(); a match replaces the whole stack with
        // ItemStack.f_41583_, whatever its count.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && BANNED_ITEMS.contains(stack.m_41720_())) {
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
    }

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        // Uses the same side guard as the player tick; cancelling the event stops the entity from
        // joining, so banned types never appear, whether they were spawned or loaded.
        if (event.getLevel().m_5776_()) return;
        if (BANNED_MOBS.contains(event.getEntity().m_6095_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getLevel().m_5776_()) return;
        // Only LevelChunk instances are queued; any other chunk type from the event is ignored.
        if (event.getChunk() instanceof LevelChunk chunk) {
            // Only queue chunks that have never been inhabited yet
            if (chunk.m_6319_() == 0L && !chunkQueue.contains(chunk)) {
                chunkQueue.add(chunk);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, at END, on every server tick, whether or not the queue has work.
        if (event.phase != TickEvent.Phase.END) return;
        int processed = 0;
        // processed counts every poll, including chunks skipped below, so stale entries also use
        // up the per-tick budget.
        while (!chunkQueue.isEmpty() && processed < CHUNKS_PER_TICK) {
            LevelChunk chunk = chunkQueue.poll();
            // Re-checks m_7232_ with the chunk's x and z coordinates because the chunk may have
            // changed state since it was queued; chunks that fail are dropped, not re-queued. The
            // cast relies on the m_5776_ guard applied at queue time.
            if (chunk != null && chunk.m_62953_().m_7232_(chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_)) {
                processChunkFilter(chunk, (ServerLevel) chunk.m_62953_());
            }
            processed++;
        }
    }

    private static void processChunkFilter(LevelChunk chunk, ServerLevel level) {
        // m_45604_ and m_45605_ give the chunk's lowest block x and z; the y range runs from
        // m_141937_ inclusive to m_151558_ exclusive.
        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        int minY = level.m_141937_();
        int maxY = level.m_151558_();

        boolean changed = false;

        // Visits every column position, 16 × 16 × (maxY − minY). If the height span were 384, that
        // is 98,304 lookups per chunk, up to twice per tick.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = minY; y < maxY; y++) {
                    BlockPos pos = new BlockPos(minX + x, y, minZ + z);
                    BlockState state = chunk.m_8055_(pos);
                    Block currentBlock = state.m_60734_();

                    // The dimension is compared at every position, though it is the same for the
                    // whole chunk.
                    if (level.m_46472_() == Level.f_46428_) {
                        if (BLOCK_CONVERSIONS.containsKey(currentBlock)) {
                            // The target block's m_49966_() state is written, so any properties of
                            // the old state are not carried over.
                            chunk.m_6978_(pos, BLOCK_CONVERSIONS.get(currentBlock).m_49966_(), false);
                            changed = true;
                        } else if (BANNED_BLOCKS.contains(currentBlock)) {
                            chunk.m_6978_(pos, Blocks.f_50016_.m_49966_(), false);
                            changed = true;
                        }
                    }
                    else if (level.m_46472_() == Level.f_46429_) {
                        // This check must come before the banned-set test because f_50136_ is also
                        // in BANNED_BLOCKS; with the order reversed, it would become f_50134_
                        // instead of f_50135_.
                        if (currentBlock == Blocks.f_50136_) {
                            chunk.m_6978_(pos, Blocks.f_50135_.m_49966_(), false);
                            changed = true;
                        } else if (BANNED_BLOCKS.contains(currentBlock) || BLOCK_CONVERSIONS.containsKey(currentBlock)) {
                            // In this dimension, conversion sources are not converted; like banned
                            // blocks, they all become f_50134_.
                            chunk.m_6978_(pos, Blocks.f_50134_.m_49966_(), false);
                            changed = true;
                        }
                    }
                    else {
                        // Any other dimension turns both banned blocks and conversion sources into
                        // f_50016_.
                        if (BANNED_BLOCKS.contains(currentBlock) || BLOCK_CONVERSIONS.containsKey(currentBlock)) {
                            chunk.m_6978_(pos, Blocks.f_50016_.m_49966_(), false);
                            changed = true;
                        }
                    }
                }
            }
        }

        // Unchanged chunks are left unflagged and no packet is sent for them.
        if (changed) {
            chunk.m_8092_(true);
            // When m_6907_() is empty, no packet is built; the chunk is still flagged through
            // m_8092_.
            if (!level.m_6907_().isEmpty()) {
                try {
                    // The packet is built from the chunk after all edits, passing null for both
                    // trailing arguments. Any exception is swallowed, so the edits stay in the
                    // chunk even if no player receives them now.
                    ClientboundLevelChunkWithLightPacket packet = new ClientboundLevelChunkWithLightPacket(chunk, level.m_5518_(), null, null);
                    // Sends the same packet to each player returned by m_183262_ for this chunk
                    // position.
                    level.m_7726_().f_8325_.m_183262_(chunk.m_7697_(), false).forEach(p -> p.f_8906_.m_9829_(packet));
                } catch (Exception ignored) {}
            }
        }
    }
}
