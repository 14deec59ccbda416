/*
 * Routes players into a generated dimension and builds its terrain around them as they move. A
 * death caused by an entity whose type is in the "file" namespace marks the player's UUID in a
 * shared set. The respawn handler consumes that mark and calls sendToMissingSpace, which carves a
 * small room, teleports the player and schedules a delayed flag reset. While a player is in that
 * dimension, the tick handler sends them on to the wheatfield if they are near the teleport block,
 * sometimes spawns a salt entity, and once per second fills unvisited columns ahead of them with
 * rooms. Two operator commands trigger either teleport directly.
 */
package net.mcreator.file;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MissingSpaceDimension {
	public static final ResourceKey<Level> MISSINGSPACE_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("file", "missingspace"));
	public static final ResourceKey<Level> WHEATFIELD_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("file", "wheatfield"));

	/**
	 * An entry lives from a qualifying death until that player's next respawn, which removes it; a
	 * player who never respawns keeps the entry.
	 */
	private static final Set<UUID> doomedPlayers = new HashSet<>();
	/**
	 * Used only for the spawn rolls; it is unseeded, unlike the position-seeded Random instances
	 * used for the layout.
	 */
	private static final Random dynamicRand = new Random(); 

	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Only deaths with a non-null attributed entity can qualify, so deaths with no such
			// entity leave the set untouched.
			Entity killer = event.getSource().m_7639_();
			if (killer != null) {
				ResourceLocation killerId = ForgeRegistries.ENTITY_TYPES.getKey(killer.m_6095_());
				// players killed by one of this mod's entities respawn in the missing space
				if (killerId != null && killerId.m_135827_().equals("file")) {
					doomedPlayers.add(player.m_20148_());
				}
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			if (doomedPlayers.contains(player.m_20148_())) {
				doomedPlayers.remove(player.m_20148_());
				// If the level lookup returns null, the mark is still consumed and the player
				// respawns normally.
				ServerLevel msLevel = player.f_8924_.m_129880_(MISSINGSPACE_KEY);
				if (msLevel != null) {
					sendToMissingSpace(player, msLevel);
				}
			}
		}
	}

	/**
	 * Builds a 7x7 shell centred on the player's current column: layers 49 and 56 share one block,
	 * layers 50 and 55 another, and 51 to 54 are cleared to air, leaving a room 4 blocks high. The
	 * x and z are read before the teleport, so the room lands at the same horizontal coordinates
	 * in the target level.
	 */
	public static void sendToMissingSpace(ServerPlayer player, ServerLevel level) {
		int px = player.m_146903_();
		int pz = player.m_146907_();
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 3; z++) {
				level.m_7731_(new BlockPos(px + x, 49, pz + z), Blocks.f_50752_.m_49966_(), 3);
				level.m_7731_(new BlockPos(px + x, 50, pz + z), Blocks.f_50745_.m_49966_(), 3);
				level.m_7731_(new BlockPos(px + x, 55, pz + z), Blocks.f_50745_.m_49966_(), 3);
				level.m_7731_(new BlockPos(px + x, 56, pz + z), Blocks.f_50752_.m_49966_(), 3);
				for (int y = 51; y <= 54; y++) {
					level.m_7731_(new BlockPos(px + x, y, pz + z), Blocks.f_50016_.m_49966_(), 3);
				}
			}
		}
		// The delayed task below turns this flag back off; the effect lasts 100 ticks (5 seconds
		// at 20 ticks per second), amplifier 0, not ambient and without particles.
		player.m_20242_(true);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, false));
		// Lands at y 52, inside the cleared band, at the block centre (+0.5), and keeps the
		// current yaw and pitch.
		player.m_8999_(level, px + 0.5, 52, pz + 0.5, player.m_146908_(), player.m_146909_());
		// restore gravity on the server thread after a delay
		new Thread(() -> {
			try { Thread.sleep(5000); } catch(Exception e) {}
			// The sleep runs off the server thread, but the flag change is queued through the
			// server's execute so the entity is changed on the thread that ticks it; an
			// interrupted sleep just ends the wait early.
			player.f_8924_.execute(() -> player.m_20242_(false));
		}).start();
	}

	/**
	 * Same pattern as sendToMissingSpace, with a 5x5 platform at y 150 and 151, arrival at y 153
	 * and a 4-second delay; it does nothing if the wheatfield level lookup returns null.
	 */
	public static void sendToWheatfield(ServerPlayer player) {
		ServerLevel wheatLevel = player.f_8924_.m_129880_(WHEATFIELD_KEY);
		if (wheatLevel != null) {
			int px = player.m_146903_();
			int pz = player.m_146907_();
			for (int x = -2; x <= 2; x++) {
				for (int z = -2; z <= 2; z++) {
					wheatLevel.m_7731_(new BlockPos(px + x, 150, pz + z), Blocks.f_50752_.m_49966_(), 3);
					wheatLevel.m_7731_(new BlockPos(px + x, 151, pz + z), Blocks.f_50093_.m_49966_(), 3);
				}
			}
			player.m_20242_(true);
			player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, false));
			player.m_8999_(wheatLevel, px + 0.5, 153, pz + 0.5, player.m_146908_(), player.m_146909_());
			new Thread(() -> {
				try { Thread.sleep(4000); } catch(Exception e) {}
				player.f_8924_.execute(() -> player.m_20242_(false));
			}).start();
		}
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Both subcommands need permission level 2; entermissingspace returns 0 when its level is
		// missing, while wheat always returns 1 even if nothing happened.
		event.getDispatcher().register(Commands.m_82127_("filemod").requires(s -> s.m_6761_(2))
			.then(Commands.m_82127_("entermissingspace").then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(c -> {
				ServerPlayer player = EntityArgument.m_91474_(c, "target");
				ServerLevel missingSpaceLevel = player.f_8924_.m_129880_(MISSINGSPACE_KEY);
				if (missingSpaceLevel != null) {
					sendToMissingSpace(player, missingSpaceLevel);
					return 1;
				}
				return 0;
			})))
			.then(Commands.m_82127_("wheat").then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(c -> {
				ServerPlayer player = EntityArgument.m_91474_(c, "target");
				sendToWheatfield(player);
				return 1;
			})))
		);
	}

	/**
	 * True for any of a fixed set of block types; generation clears these from the band y 51 to
	 * 54.
	 */
	private static boolean isDimensionGarbage(BlockState state) {
		Block b = state.m_60734_();
		return b == Blocks.f_50069_ || b == Blocks.f_50470_ || b == Blocks.f_50493_ || b == Blocks.f_50440_
			|| b == Blocks.f_152550_ || b == Blocks.f_49994_ || b == Blocks.f_49992_ || b == Blocks.f_49990_
			|| b == Blocks.f_49991_ || b == Blocks.f_50228_ || b == Blocks.f_50334_ || b == Blocks.f_50122_
			|| b == Blocks.f_49997_ || b == Blocks.f_49996_ || b == Blocks.f_152505_ || b == Blocks.f_49995_
			|| b == Blocks.f_50173_ || b == Blocks.f_50089_ || b == Blocks.f_50059_ || b == Blocks.f_50264_
			|| b == Blocks.f_152496_ || b == Blocks.f_50129_ || b == Blocks.f_50080_ || b == Blocks.f_50359_
			|| b == Blocks.f_50034_;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Handles only the END phase and skips client-side levels, which the ServerPlayer and
		// ServerLevel casts below rely on.
		if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
		ServerPlayer player = (ServerPlayer) event.player;
		ServerLevel level = (ServerLevel) player.m_9236_();
		
		if (!level.m_46472_().equals(MISSINGSPACE_KEY)) return;

		BlockPos pPos = player.m_20183_();
		// The teleport block is looked up under two registry names; if the first yields null or
		// the air default, the second is tried.
		Block wheatTpBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("file", "wheattp"));
		if (wheatTpBlock == null || wheatTpBlock == Blocks.f_50016_) {
			wheatTpBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("file", "wheat_tp"));
		}
		
		if (wheatTpBlock != null && wheatTpBlock != Blocks.f_50016_) {
			boolean touching = false;
			// Scans a 3x4x3 box from one block below to two above the feet; the break only exits
			// the innermost loop, so the scan continues but the result is unchanged.
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 2; dy++) {
					for (int dz = -1; dz <= 1; dz++) {
						if (level.m_8055_(pPos.m_7918_(dx, dy, dz)).m_60713_(wheatTpBlock)) {
							touching = true; break;
						}
					}
				}
			}
			if (touching) {
				sendToWheatfield(player);
				return;
			}
		}

		// Everything below runs only when the player's tick count is a multiple of 20.
		if (player.f_19797_ % 20 == 0) {
			// 1 in 150 per check; the entity is placed at y 51 on a random bearing, 10 to 20
			// blocks away horizontally.
			if (dynamicRand.nextInt(150) == 0) {
				EntityType<?> saltType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file", "salt"));
				if (saltType != null) {
					double angle = dynamicRand.nextDouble() * 2 * Math.PI;
					double dist = 10.0 + dynamicRand.nextDouble() * 10.0;
					Entity salt = saltType.m_20615_(level);
					if (salt != null) {
						salt.m_7678_(pPos.m_123341_() + dist * Math.cos(angle), 51.0, pPos.m_123343_() + dist * Math.sin(angle), 0, 0);
						level.m_7967_(salt);
					}
				}
			}

			// The radius in blocks comes from the server's view distance in chunks: 10 chunks
			// gives radius 160, a 321x321 square of up to 103041 columns per pass.
			int renderChunks = level.m_7654_().m_6846_().m_11312_();
			int radius = renderChunks * 16;

			double lookX = player.m_20154_().f_82479_;
			double lookZ = player.m_20154_().f_82481_;
			double lookMag = Math.sqrt(lookX * lookX + lookZ * lookZ);
			// Looking straight up or down leaves the vector near zero, so every dot product is
			// near zero and no column is skipped.
			if (lookMag > 0.001) { lookX /= lookMag; lookZ /= lookMag; }

			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					// skip columns well behind the player's view direction
					if (x != 0 || z != 0) {
						double dirMag = Math.sqrt(x * x + z * z);
						double dot = (x / dirMag) * lookX + (z / dirMag) * lookZ;
						// Skips columns more than about 114 degrees from the look direction
						// (cosine below -0.4); the player's own column is always processed.
						if (dot < -0.4) continue;
					}

					int worldX = pPos.m_123341_() + x;
					int worldZ = pPos.m_123343_() + z;

					BlockPos bedrockFloor = new BlockPos(worldX, 49, worldZ);
					// A column counts as generated when y 49 already holds the floor block; such
					// columns only get the room band cleaned, so walls and decorations are placed
					// once.
					boolean isAlreadyGenerated = level.m_8055_(bedrockFloor).m_60713_(Blocks.f_50752_);

					if (isAlreadyGenerated) {
						for (int y = 51; y <= 54; y++) {
							BlockPos current = new BlockPos(worldX, y, worldZ);
							if (isDimensionGarbage(level.m_8055_(current))) {
								level.m_7731_(current, Blocks.f_50016_.m_49966_(), 3);
							}
						}
					} else {
						// room layout is chosen per 24x24 cell from a position-derived seed
						int cellX = Math.floorDiv(worldX, 24);
						// floorDiv keeps cells 24 wide across negative coordinates: x -1 gives
						// cell -1, not 0.
						int cellZ = Math.floorDiv(worldZ, 24);
						long seed = (cellX * 3121L) + (cellZ * 4561L);
						Random roomRand = new Random(seed);
						// The same cell always gives the same seed and so the same room type 0 to
						// 3; cell (1, 2) seeds 3121 + 9122 = 12243.
						int roomType = roomRand.nextInt(4); 

						BlockPos floor = new BlockPos(worldX, 50, worldZ);
						BlockPos ceil = new BlockPos(worldX, 55, worldZ);
						BlockPos bedrockCeil = new BlockPos(worldX, 56, worldZ);

						level.m_7731_(bedrockFloor, Blocks.f_50752_.m_49966_(), 3);
						level.m_7731_(bedrockCeil, Blocks.f_50752_.m_49966_(), 3);
						level.m_7731_(floor, Blocks.f_50745_.m_49966_(), 3);
						level.m_7731_(ceil, Blocks.f_50745_.m_49966_(), 3);

						boolean shouldBeWall = false;
						// A door is any column whose |x| + |z| is a multiple of 15, such as (10,
						// 5); only types 0 and 1 leave gaps there.
						boolean isDoor = (Math.abs(worldX) + Math.abs(worldZ)) % 15 == 0;
						
						// Java's % keeps the sign, so type 1 puts walls where |x % 24| is 23, at
						// both x 23 and x -23. Type 2 makes single pillars every 6 blocks; type 3
						// puts walls every 4 blocks, with gaps where x + z is a multiple of 3.
						if (roomType == 0) shouldBeWall = (worldX % 8 == 0 || worldZ % 8 == 0) && !isDoor;
						else if (roomType == 1) shouldBeWall = (Math.abs(worldX % 24) == 23 || Math.abs(worldZ % 24) == 23) && !isDoor;
						else if (roomType == 2) shouldBeWall = (worldX % 6 == 0 && worldZ % 6 == 0);
						else shouldBeWall = (worldX % 4 == 0 || worldZ % 4 == 0) && ((worldX + worldZ) % 3 != 0);

						for (int y = 51; y <= 54; y++) {
							BlockPos current = new BlockPos(worldX, y, worldZ);
							// Cleanup runs before the wall check, and a wall column then
							// overwrites the whole band anyway.
							if (isDimensionGarbage(level.m_8055_(current))) {
								level.m_7731_(current, Blocks.f_50016_.m_49966_(), 3);
							}

							if (shouldBeWall) {
								level.m_7731_(current, Blocks.f_50044_.m_49966_(), 3);
							} else if (y == 51) {
								// Seeded by position, so a column's decoration roll is repeatable.
								Random decorRand = new Random((worldX * 7L) + (worldZ * 13L));
								
								// 1 in 8000 for a teleport block, otherwise 2 in 300 for a
								// decoration chosen by the cell seed mod 3; a negative seed gives
								// a negative remainder and takes the last choice. Both only
								// replace air.
								if (decorRand.nextInt(8000) == 1 && wheatTpBlock != null) {
									if (level.m_8055_(current).m_60795_()) level.m_7731_(current, wheatTpBlock.m_49966_(), 3);
								} else if (decorRand.nextInt(300) < 2) {
									if (level.m_8055_(current).m_60795_()) {
										Block d = (seed % 3 == 0) ? Blocks.f_50087_ : ((seed % 3 == 1) ? Blocks.f_50094_ : Blocks.f_50091_);
										level.m_7731_(current, d.m_49966_(), 3);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
