/*
 * Runs scripted scare events against players, each chosen by a random roll on server ticks or by
 * an operator command that maps a subcommand to an event id. The server half of onPlayerTick
 * counts down per-player timers kept in UUID-keyed maps: the grace cooldown and phases, effects
 * that run for a number of ticks, spawned entities being tracked, and the join grace. Only after
 * all of these does it roll for a new random event, under one shared cooldown. Client-side effects
 * go through DistExecutor, which sets static client fields that the client branch of the tick
 * handler counts down and that the camera, FOV and GUI handlers read. All state is static, so it
 * is shared across players in one JVM and is not saved.
 */
package net.mcreator.file;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE) public class RandomHorrorEvents {
	/**
	 * Chance of a random event on each eligible player tick. 1 / 0.000078 is about 12,820 ticks,
	 * roughly 10.7 minutes at 20 ticks per second.
	 */
	private static final double EVENT_CHANCE = 0.000078D;
	/**
	 * Ticks after login during which the random roll is skipped.
	 */
	private static final int JOIN_GRACE_TICKS = 2500;
	/**
	 * Ticks after login before performFakeJoin fires for that player.
	 */
	private static final int FAKE_JOIN_TICKS = 6000;
	/**
	 * Shared by all players and decremented once per player tick. With two players online, the
	 * 6000 set after an event runs out in about 3000 game ticks.
	 */
	private static int globalCooldown = 0;
	private static final Random rand = new Random();
	/**
	 * Client ticks left to draw the full-screen wallpaper texture.
	 */
	public static int overlayTimer = 0;
	/**
	 * Set on every server tick while the player is in attack mode, and cleared by
	 * stopAttackChaosClient.
	 */
	public static boolean isUnderAttackClient = false;
	/**
	 * Client ticks left to hold the render-distance option at 2.
	 */
	public static int chunkLockTimerClient = 0;
	/**
	 * Option value captured when a chunk lock starts and written back when the timer reaches zero.
	 */
	private static int chunkLockSavedDistance = 0;
	/**
	 * Ticks until the next grace sequence. 9600 + nextInt(15600) gives 9600 to 25199 ticks.
	 */
	private static final HashMap<UUID, Integer> graceCooldowns = new HashMap<>();
	private static final HashMap<UUID, Integer> gracePhases = new HashMap<>();
	private static final HashMap<UUID, Integer> graceTimers = new HashMap<>();
	/**
	 * Position and rotation snapshot taken as phase 2 begins; movement is measured against it.
	 */
	private static final HashMap<UUID, Vec3> graceLastPos = new HashMap<>();
	private static final HashMap<UUID, Float> graceLastYRot = new HashMap<>();
	private static final HashMap<UUID, Float> graceLastXRot = new HashMap<>();
	/**
	 * Client copy of the grace phase, which selects the overlay texture in onRenderGui.
	 */
	public static int graceClientPhase = 0;
	/**
	 * Client ticks of strong camera shake after a grace failure.
	 */
	public static int graceShakeTimerClient = 0;
	/**
	 * Ticks left for the nuker effect; a new trigger overwrites the count.
	 */
	private static final HashMap<UUID, Integer> nukeActivePlayers = new HashMap<>();
	private static final HashMap<UUID, Integer> shuffleActivePlayers = new HashMap<>();
	private static final HashMap<UUID, Integer> stareActivePlayers = new HashMap<>();
	private static final HashMap<UUID, Integer> joinGraceTimers = new HashMap<>();
	/**
	 * Maps a player UUID to the UUID of the spy entity watching them; one entry per player.
	 */
	private static final HashMap<UUID, UUID> spyEntities = new HashMap<>();
	private static final HashMap<UUID, Integer> fakeJoinTimers = new HashMap<>();
	/**
	 * Value is the number of ticks until the attack sound plays again.
	 */
	private static final HashMap<UUID, Integer> attackModePlayers = new HashMap<>();
	/**
	 * Maps a player UUID to the UUID of that player's mimic entity.
	 */
	private static final HashMap<UUID, UUID> mimicEntities = new HashMap<>();

	/**
	 * Re-seeds both timers on every login, so the fake join fires 6000 ticks after each login, not
	 * once per world.
	 */
	@SubscribeEvent public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		UUID uuid = event.getEntity().m_20148_();
		joinGraceTimers.put(uuid, JOIN_GRACE_TICKS);
		fakeJoinTimers.put(uuid, FAKE_JOIN_TICKS);
	}

	/**
	 * Builds /filemod <event> <target>, gated by a permission predicate at level 2. Each
	 * subcommand passes the same id that triggerEvent switches on, from night = 0 to grace = 17.
	 */
	@SubscribeEvent public static void onRegisterCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("filemod")
				.requires((source) -> source.m_6761_(2)).then(Commands.m_82127_("night")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 0)))
				).then(Commands.m_82127_("lava")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 1)))
				).then(Commands.m_82127_("shake")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 2)))
				).then(Commands.m_82127_("kick")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 3)))
				).then(Commands.m_82127_("bsod")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 4)))
				).then(Commands.m_82127_("nuker")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 5)))
				).then(Commands.m_82127_("shuffle")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 6)))
				).then(Commands.m_82127_("shrink")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 7)))
				).then(Commands.m_82127_("stare")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 8)))
				).then(Commands.m_82127_("spy")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 9)))
				).then(Commands.m_82127_("forceattack")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 10)))
				).then(Commands.m_82127_("fakejoin")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 11)))
				).then(Commands.m_82127_("mimic")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 12)))
				).then(Commands.m_82127_("stevefilling")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 13)))
				).then(Commands.m_82127_("chunklock")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 14)))
				).then(Commands.m_82127_("killmobs")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 15)))
				).then(Commands.m_82127_("diamondtrap")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 16)))
				).then(Commands.m_82127_("grace")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> triggerCommand(context.getSource(), EntityArgument.m_91474_(context, "target"), 17)))
				));
	}

	/**
	 * Returns 1 if the event ran and 0 if it threw. The exception is swallowed, so the command
	 * source gets no error text.
	 */
	private static int triggerCommand(CommandSourceStack source, ServerPlayer targetPlayer, int eventId) {
		try {
			triggerEvent(eventId, targetPlayer, (ServerLevel) targetPlayer.m_9236_());
			return 1;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Only the END phase is handled, so each tick is processed once.
	 */
	@SubscribeEvent public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		// The first branch is the server side, where the player is cast to ServerPlayer. The else
		// branch runs client-only effects.
		if (!event.player.m_9236_().m_5776_()) {
			ServerPlayer player = (ServerPlayer) event.player;
			UUID uuid = player.m_20148_();
			ServerLevel level = (ServerLevel) player.m_9236_();
			// The cooldown is seeded lazily on the first tick a player is seen, not at login.
			if (!graceCooldowns.containsKey(uuid))
				graceCooldowns.put(uuid, 9600 + rand.nextInt(15600));
			// Grace phases: 0 = waiting for cooldown, 1 = warning, 2 = player must stay still
			int phase = gracePhases.getOrDefault(uuid, 0);
			if (phase == 0) {
				// When the cooldown expires, startGraceSequence moves the player to phase 1 and
				// also re-rolls the cooldown.
				int cd = graceCooldowns.get(uuid) - 1;
				if (cd <= 0)
					startGraceSequence(player, level);
				else
					graceCooldowns.put(uuid, cd);
			} else if (phase == 1) {
				// Phase 1 lasts the 100 ticks set by startGraceSequence, then switches to a
				// 120-tick phase 2 and takes the snapshot the stillness check uses.
				int t = graceTimers.get(uuid) - 1;
				if (t <= 0) {
					gracePhases.put(uuid, 2);
					graceTimers.put(uuid, 120);
					graceLastPos.put(uuid, player.m_20182_());
					graceLastYRot.put(uuid, player.m_146908_());
					graceLastXRot.put(uuid, player.m_146909_());
					// Runs only on a physical client. On an integrated server the static field is
					// the one the client renderer reads.
					DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> graceClientPhase = 2);
				} else {
					graceTimers.put(uuid, t);
				}
			} else if (phase == 2) {
				// Counts as movement if horizontal displacement squared exceeds 0.005 (about 0.07
				// blocks) or yaw or pitch differs by more than 3 degrees. Vertical motion is not
				// checked.
				int t = graceTimers.get(uuid) - 1;
				Vec3 lastP = graceLastPos.get(uuid);
				boolean moved = false;
				if (lastP != null) {
					double dx = player.m_20185_() - lastP.f_82479_;
					double dz = player.m_20189_() - lastP.f_82481_;
					if (dx * dx + dz * dz > 0.005)
						moved = true;
					if (Math.abs(player.m_146908_() - graceLastYRot.get(uuid)) > 3.0f)
						moved = true;
					if (Math.abs(player.m_146909_() - graceLastXRot.get(uuid)) > 3.0f)
						moved = true;
				}
				if (moved) {
					gracePhases.put(uuid, 0);
					try {
						// A failed sound lookup or playback only skips the sound; the rest of the
						// punishment still runs.
						level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("file:gracekill")), SoundSource.HOSTILE, 2.0f, 1.0f);
					} catch (Exception e) {
					}
					player.m_6074_();
					DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
						graceClientPhase = 0;
						graceShakeTimerClient = 20;
					});
				} else if (t <= 0) {
					gracePhases.put(uuid, 0);
					DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> graceClientPhase = 0);
				} else {
					graceTimers.put(uuid, t);
				}
			}
			// Counts down to 0 and fires on the following tick, so 6000 fires on the 6001st tick.
			// The entry is then removed and the fake join does not repeat.
			if (fakeJoinTimers.containsKey(uuid)) {
				int timeLeft = fakeJoinTimers.get(uuid);
				if (timeLeft > 0) {
					fakeJoinTimers.put(uuid, timeLeft - 1);
				} else {
					performFakeJoin(player, level);
					fakeJoinTimers.remove(uuid);
				}
			}
			// Clears blocks around the player on each of 140 ticks. Because the center follows the
			// player, it digs wherever they move.
			if (nukeActivePlayers.containsKey(uuid)) {
				int left = nukeActivePlayers.get(uuid);
				if (left > 0) {
					runNukerEffect(player, level);
					nukeActivePlayers.put(uuid, left - 1);
				} else {
					nukeActivePlayers.remove(uuid);
				}
			}
			// Shuffles only on ticks where the count is a multiple of 5. Counts 200, 195 down to 5
			// give 40 shuffles over 200 ticks.
			if (shuffleActivePlayers.containsKey(uuid)) {
				int left = shuffleActivePlayers.get(uuid);
				if (left > 0) {
					if (left % 5 == 0) {
						shuffleInventory(player);
					}
					shuffleActivePlayers.put(uuid, left - 1);
				} else {
					shuffleActivePlayers.remove(uuid);
				}
			}
			if (stareActivePlayers.containsKey(uuid)) {
				int left = stareActivePlayers.get(uuid);
				if (left > 0) {
					runStareEffect(player, level);
					stareActivePlayers.put(uuid, left - 1);
				} else {
					stareActivePlayers.remove(uuid);
				}
			}
			// When m_6084_ is false, attack mode ends. Entities within 50 blocks whose registry
			// path is entitynamemissing_attack are removed, and the early return skips the spy,
			// mimic, join-grace and random-roll steps for this tick.
			if (attackModePlayers.containsKey(uuid)) {
				if (!player.m_6084_()) {
					attackModePlayers.remove(uuid);
					AABB area = player.m_20191_().m_82400_(50.0);
					List<Entity> nearby = level.m_45933_(null, area);
					for (Entity e : nearby) {
						if (ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_().equals("entitynamemissing_attack")) {
							e.m_146870_();
						}
					}
					DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> stopAttackChaosClient());
					return;
				}
				// The counter starts at 0, so the sound plays on the first tick. Resetting it to
				// 60 and counting down to 0 repeats the sound every 61 ticks.
				int soundTimer = attackModePlayers.get(uuid);
				if (soundTimer <= 0) {
					level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("file", "pcmine")), SoundSource.HOSTILE, 1.0f, 1.0f);
					attackModePlayers.put(uuid, 60);
				} else {
					attackModePlayers.put(uuid, soundTimer - 1);
				}
				// The chat line is sent once every 20 values of the player's f_19797_ counter.
				if (player.f_19797_ % 20 == 0) {
					player.m_213846_(Component.m_237113_("<Entitynamemissing> dontrunaway"));
				}
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> runAttackChaosClient());
			}
			// Each tick the spy is turned to face the player and its target is cleared. If it is
			// gone or fails m_6084_, the mapping is dropped.
			if (spyEntities.containsKey(uuid)) {
				UUID entityUUID = spyEntities.get(uuid);
				Entity entity = level.m_8791_(entityUUID);
				if (entity != null && entity.m_6084_()) {
					if (entity instanceof Mob mob) {
						mob.m_21563_().m_24960_(player, 100.0f, 100.0f);
						mob.m_6710_(null);
					}
					// The spy vanishes once the player looks straight at it
					Vec3 lookVec = player.m_20252_(1.0f).m_82541_();
					Vec3 toEntity = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
					// A dot product of unit vectors above 0.96 means the player is looking within
					// about 16 degrees of the spy. On a hit there is a 30% chance to start attack
					// mode; otherwise a sound plays.
					if (lookVec.m_82526_(toEntity) > 0.96) {
						entity.m_146870_();
						spyEntities.remove(uuid);
						if (rand.nextDouble() < 0.3D) {
							startAttackSequence(player, level);
						} else {
							level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 0.5f);
						}
					}
				} else {
					spyEntities.remove(uuid);
				}
			}
			// Each tick the mimic copies the player's m_6144_ state, and copies the swing when the
			// player's f_20911_ is set. It is turned toward the player until the player comes
			// within 5.0.
			if (mimicEntities.containsKey(uuid)) {
				UUID mimicUUID = mimicEntities.get(uuid);
				Entity entity = level.m_8791_(mimicUUID);
				if (entity != null && entity.m_6084_()) {
					entity.m_20260_(player.m_6144_());
					if (player.f_20911_ && entity instanceof Mob mob) {
						mob.m_6674_(player.m_7655_());
					}
					if (entity instanceof Mob mob) {
						mob.m_21563_().m_24960_(player, 100.0f, 100.0f);
					}
					if (player.m_20270_(entity) < 5.0) {
						BlockPos pos = entity.m_20183_();
						entity.m_146870_();
						mimicEntities.remove(uuid);
						level.m_5594_(null, pos, SoundEvents.f_11850_, SoundSource.HOSTILE, 2.0F, 0.5F);
						player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 1, false, false));
						// A sign is placed only if the mimic's position holds nothing. Its first
						// two lines are set and a block update with flag 3 is sent so clients see
						// the text.
						if (level.m_8055_(pos).m_60795_()) {
							level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
							var be = level.m_7702_(pos);
							if (be instanceof SignBlockEntity sign) {
								var text = sign.m_277142_();
								text = text.m_276913_(0, Component.m_237113_("tric"));
								text = text.m_276913_(1, Component.m_237113_("ked"));
								sign.m_276956_(text, true);
								level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
							}
						}
					}
				} else {
					mimicEntities.remove(uuid);
				}
			}
			// Placed after every other timer, so the early return during join grace suppresses
			// only the random roll.
			if (joinGraceTimers.containsKey(uuid)) {
				int graceLeft = joinGraceTimers.get(uuid);
				if (graceLeft > 0) {
					joinGraceTimers.put(uuid, graceLeft - 1);
					return;
				} else {
					joinGraceTimers.remove(uuid);
				}
			}
			if (globalCooldown > 0) {
				globalCooldown--;
			} else if (rand.nextDouble() < EVENT_CHANCE) {
				// nextInt(18) picks ids 0 to 17 with equal weight, so every event, including grace
				// and fake join, can come from the random roll.
				triggerEvent(rand.nextInt(18), player, level);
				globalCooldown = 6000;
			}
		} else {
			// Client side: while the lock is active the option is forced back to 2 each tick. On
			// the tick the timer reaches 0 the saved distance is restored.
			if (overlayTimer > 0)
				overlayTimer--;
			if (chunkLockTimerClient > 0) {
				chunkLockTimerClient--;
				Minecraft mc = Minecraft.m_91087_();
				if (mc.f_91066_.m_231984_().m_231551_() != 2) {
					mc.f_91066_.m_231984_().m_231514_(2);
				}
				if (chunkLockTimerClient == 0)
					mc.f_91066_.m_231984_().m_231514_(chunkLockSavedDistance);
			}
			if (graceShakeTimerClient > 0)
				graceShakeTimerClient--;
		}
	}

	/**
	 * Ids outside 0 to 17 fall to default and do nothing. Cases 5, 6 and 8 only arm per-player
	 * counters that onPlayerTick runs; triggering one again resets its count.
	 */
	private static void triggerEvent(int eventId, ServerPlayer player, ServerLevel level) {
		switch (eventId) {
			case 0: level.m_8615_(18000);
				break;
			// Lava is placed five blocks above the player only if that position holds nothing.
			case 1: BlockPos lavaPos = player.m_20183_().m_6630_(5);
				if (level.m_8055_(lavaPos).m_60795_())
					level.m_7731_(lavaPos, Blocks.f_49991_.m_49966_(), 3);
				break;
			case 2: DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> startWindowShake());
				break;
			case 3: player.f_8906_.m_9942_(Component.m_237113_("Internal Exception: java.net.SocketException: Connection reset"));
				break;
			case 4: DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> triggerOverlay());
				break;
			case 5:
				nukeActivePlayers.put(player.m_20148_(), 140);
				break;
			case 6:
				shuffleActivePlayers.put(player.m_20148_(), 200);
				break;
			case 7: DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> startWindowShrink());
				break;
			case 8:
				stareActivePlayers.put(player.m_20148_(), 200);
				break;
			case 9: spawnSpyEntity(player, level);
				break;
			case 10: startAttackSequence(player, level);
				break;
			case 11: performFakeJoin(player, level);
				break;
			case 12: spawnMimic(player, level);
				break;
			case 13: triggerSteveFilling(player, level);
				break;
			case 14: DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> startChunkLock());
				break;
			case 15: killNearbyMobs(player, level);
				break;
			case 16: buildDiamondTrap(player, level);
				break;
			case 17: startGraceSequence(player, level);
				break;
			default:
				break;
		}
	}

	/**
	 * Enters the 100-tick warning phase and re-rolls the cooldown. Calling it while a player is
	 * already in phase 2 restarts the sequence at the warning.
	 */
	private static void startGraceSequence(ServerPlayer player, ServerLevel level) {
		UUID uuid = player.m_20148_();
		gracePhases.put(uuid, 1);
		graceTimers.put(uuid, 100);
		graceCooldowns.put(uuid, 9600 + rand.nextInt(15600));
		try {
			level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("file:gracerest")), SoundSource.HOSTILE, 1.0f, 1.0f);
		} catch (Exception e) {
		}
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> graceClientPhase = 1);
	}

	/**
	 * GLFW window functions must run on the main thread. The background thread only sleeps and
	 * schedules, and each GLFW call is submitted to the Minecraft executor. For 7 seconds the
	 * window jumps to offsets of -15 to 14 pixels every 30 ms (about 233 moves), then returns to
	 * its original position.
	 */
	private static void startWindowShake() {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.m_91268_().m_85440_())
			mc.m_91268_().m_85438_();
		new Thread(() -> {
			try {
				long window = mc.m_91268_().m_85439_();
				int[] originalX = new int[1];
				int[] originalY = new int[1];
				CompletableFuture.runAsync(() -> GLFW.glfwGetWindowPos(window, originalX, originalY), mc).join();
				long endTime = System.currentTimeMillis() + 7000;
				while (System.currentTimeMillis() < endTime) {
					int offsetX = rand.nextInt(30) - 15;
					int offsetY = rand.nextInt(30) - 15;
					mc.execute(() -> GLFW.glfwSetWindowPos(window, originalX[0] + offsetX, originalY[0] + offsetY));
					Thread.sleep(30);
				}
				mc.execute(() -> GLFW.glfwSetWindowPos(window, originalX[0], originalY[0]));
			} catch (Exception ignored) {
			}
		}).start();
	}

	/**
	 * The current distance is saved only when no lock is running, so a second trigger does not
	 * save the forced value of 2.
	 */
	private static void startChunkLock() {
		if (chunkLockTimerClient == 0)
			chunkLockSavedDistance = Minecraft.m_91087_().f_91066_.m_231984_().m_231551_();
		chunkLockTimerClient = 2400;
	}

	/**
	 * Applies m_6074_ to every Mob within 100 blocks of the player's bounding box whose registry
	 * namespace is not file, so this mod's own entities are left alone.
	 */
	private static void killNearbyMobs(ServerPlayer player, ServerLevel level) {
		AABB area = player.m_20191_().m_82400_(100.0D);
		List<Mob> mobs = level.m_45976_(Mob.class, area);
		for (Mob mob : mobs) {
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
			if (id != null && !id.m_135827_().equals("file")) {
				mob.m_6074_();
			}
		}
	}

	/**
	 * Loops over an 11 by 11 footprint from one block below the player's feet to nine above. Any
	 * position on an edge value (x or z of ±5, y of -1 or 9) becomes the shell block, and the 9 by
	 * 9 by 9 interior is cleared to air.
	 */
	private static void buildDiamondTrap(ServerPlayer player, ServerLevel level) {
		BlockPos center = player.m_20183_();
		for (int x = -5; x <= 5; x++) {
			for (int y = -1; y <= 9; y++) {
				for (int z = -5; z <= 5; z++) {
					BlockPos target = center.m_7918_(x, y, z);
					if (x == -5 || x == 5 || y == -1 || y == 9 || z == -5 || z == 5) {
						level.m_7731_(target, Blocks.f_50090_.m_49966_(), 3);
					} else {
						if (!level.m_8055_(target).m_60795_()) {
							level.m_7731_(target, Blocks.f_50016_.m_49966_(), 3);
						}
					}
				}
			}
		}
	}

	/**
	 * Spawns 25 entities at random angles 4 to 14 blocks away, one block above the heightmap top.
	 * If the type is not registered nothing spawns, but the message and sound still go out.
	 */
	private static void triggerSteveFilling(ServerPlayer player, ServerLevel level) {
		for (int i = 0; i < 25; i++) {
			double angle = rand.nextDouble() * 2.0D * Math.PI;
			double dist = 4.0D + rand.nextDouble() * 10.0D;
			double x = player.m_20185_() + dist * Math.cos(angle);
			double z = player.m_20189_() + dist * Math.sin(angle);
			int y = level.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z);
			net.minecraft.world.entity.EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file:inverted_skin"));
			if (type != null) {
				Entity entity = type.m_20615_(level);
				if (entity != null) {
					entity.m_7678_(x, y + 1, z, rand.nextFloat() * 360.0f, 0.0f);
					level.m_7967_(entity);
				}
			}
		}
		player.m_213846_(Component.m_237113_("thisismysoulcollection you re next"));
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215750_, SoundSource.HOSTILE, 1.0f, 0.5f);
	}

	/**
	 * Spawns one entity 15 blocks away facing the player's yaw. A player head tagged with the
	 * player's name goes in the head slot, the player's other equipment stacks passed through
	 * m_41777_ fill the remaining slots, and the player's display name is set on it.
	 */
	private static void spawnMimic(ServerPlayer player, ServerLevel level) {
		double angle = rand.nextDouble() * 2.0D * Math.PI;
		double x = player.m_20185_() + 15.0D * Math.cos(angle);
		double z = player.m_20189_() + 15.0D * Math.sin(angle);
		int y = level.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z);
		net.minecraft.world.entity.EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file", "mimic"));
		if (type != null) {
			Entity entity = type.m_20615_(level);
			if (entity != null) {
				entity.m_7678_(x, y + 1, z, player.m_146908_(), 0.0f);
				// Dress the mimic in the player's head, armour and held items
				ItemStack head = new ItemStack(Items.f_42680_);
				CompoundTag tag = head.m_41784_();
				tag.m_128359_("SkullOwner", player.m_7755_().getString());
				if (entity instanceof Mob mob) {
					mob.m_8061_(EquipmentSlot.HEAD, head);
					mob.m_8061_(EquipmentSlot.CHEST, player.m_6844_(EquipmentSlot.CHEST).m_41777_());
					mob.m_8061_(EquipmentSlot.LEGS, player.m_6844_(EquipmentSlot.LEGS).m_41777_());
					mob.m_8061_(EquipmentSlot.FEET, player.m_6844_(EquipmentSlot.FEET).m_41777_());
					mob.m_8061_(EquipmentSlot.MAINHAND, player.m_21205_().m_41777_());
					mob.m_8061_(EquipmentSlot.OFFHAND, player.m_21206_().m_41777_());
					mob.m_6593_(player.m_5446_());
					mob.m_20340_(true);
					mob.m_21557_(true);
				}
				level.m_7967_(entity);
				// Tracking starts only if the spawn succeeded, so onPlayerTick never looks up a
				// missing type.
				mimicEntities.put(player.m_20148_(), entity.m_20148_());
			}
		}
	}

	/**
	 * Places the watcher 40 blocks away at ground height and records it for the look check in
	 * onPlayerTick.
	 */
	private static void spawnSpyEntity(ServerPlayer player, ServerLevel level) {
		double angle = rand.nextDouble() * 2.0D * Math.PI;
		double x = player.m_20185_() + 40.0D * Math.cos(angle);
		double z = player.m_20189_() + 40.0D * Math.sin(angle);
		int y = level.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z);
		net.minecraft.world.entity.EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file:entitynamemissing"));
		if (type != null) {
			Entity entity = type.m_20615_(level);
			if (entity != null) {
				entity.m_7678_(x, y + 1, z, 0.0f, 0.0f);
				level.m_7967_(entity);
				spyEntities.put(player.m_20148_(), entity.m_20148_());
				if (entity instanceof Mob mob) {
					mob.m_21557_(false);
				}
			}
		}
	}

	/**
	 * Runs every tick while active. For each Mob within 100 blocks it stops navigation, zeroes
	 * horizontal motion while keeping the middle component, turns the mob toward the player and
	 * clears its target.
	 */
	private static void runStareEffect(ServerPlayer player, ServerLevel level) {
		AABB area = player.m_20191_().m_82400_(100.0D);
		List<Mob> mobs = level.m_45976_(Mob.class, area);
		for (Mob mob : mobs) {
			mob.m_21573_().m_26573_();
			mob.m_20334_(0, mob.m_20184_().f_82480_, 0);
			mob.m_21563_().m_24960_(player, 30.0f, 30.0f);
			mob.m_6710_(null);
		}
	}

	/**
	 * Checks 11 × 11 × 11 = 1331 positions per tick and sets to air anything that is neither empty
	 * nor Blocks.f_50752_. Flag 2 sends client updates without neighbour updates.
	 */
	private static void runNukerEffect(ServerPlayer player, ServerLevel level) {
		BlockPos center = player.m_20183_();
		for (int x = -5; x <= 5; x++) {
			for (int y = -5; y <= 5; y++) {
				for (int z = -5; z <= 5; z++) {
					BlockPos target = center.m_7918_(x, y, z);
					if (!level.m_8055_(target).m_60713_(Blocks.f_50752_) && !level.m_8055_(target).m_60795_()) {
						level.m_7731_(target, Blocks.f_50016_.m_49966_(), 2);
					}
				}
			}
		}
	}

	/**
	 * Only slots 0 to 35 are shuffled, so slots outside that range keep their items. The final
	 * call pushes the changed slots to the player's open container.
	 */
	private static void shuffleInventory(ServerPlayer player) {
		Inventory inv = player.m_150109_();
		List<ItemStack> items = new ArrayList<>();
		for (int i = 0; i < 36; i++) {
			items.add(inv.m_8020_(i).m_41777_());
		}
		Collections.shuffle(items);
		for (int i = 0; i < 36; i++) {
			inv.m_6836_(i, items.get(i));
		}
		player.f_36096_.m_38946_();
	}

	/**
	 * Shrinks by 10 pixels in width and 6 in height every 100 ms until either side reaches 100 or
	 * less, then forces a 10 by 10 size. From 854 by 480, height drops to 96 after 64 steps (about
	 * 6.4 s) while width is 214. Once width is under 400, each step has a 1 in 5 chance to add the
	 * chat message.
	 */
	private static void startWindowShrink() {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.m_91268_().m_85440_())
			mc.m_91268_().m_85438_();
		new Thread(() -> {
			try {
				long window = mc.m_91268_().m_85439_();
				int[] w = new int[1];
				int[] h = new int[1];
				CompletableFuture.runAsync(() -> GLFW.glfwGetWindowSize(window, w, h), mc).join();
				int curW = w[0];
				int curH = h[0];
				while (curW > 100 && curH > 100) {
					curW -= 10;
					curH -= 6;
					int newW = curW, newH = curH;
					mc.execute(() -> GLFW.glfwSetWindowSize(window, newW, newH));
					if (curW < 400 && rand.nextInt(5) == 0) {
						mc.execute(() -> mc.f_91065_.m_93076_().m_93785_(Component.m_237113_("Y0ure d1splay dr1v3rs ar3 0utta dat3! Updat3! http://disablesaltreading")));
					}
					Thread.sleep(100);
				}
				mc.execute(() -> GLFW.glfwSetWindowSize(window, 10, 10));
			} catch (Exception ignored) {
			}
		}).start();
	}

	/**
	 * Shows the wallpaper for 100 client ticks, counted down in onPlayerTick.
	 */
	private static void triggerOverlay() {
		overlayTimer = 100;
	}

	/**
	 * Called on every server tick of attack mode. Each call queues one resize to 854 + offset by
	 * 480 + offset, with the offset swinging ±150 pixels over a period of about 1.26 s, and only
	 * while m_85440_ is false.
	 */
	private static void runAttackChaosClient() {
		Minecraft mc = Minecraft.m_91087_();
		isUnderAttackClient = true;
		if (!mc.m_91268_().m_85440_()) {
			mc.execute(() -> {
				try {
					long window = mc.m_91268_().m_85439_();
					double time = System.currentTimeMillis() / 200.0;
					int baseW = 854;
					int baseH = 480;
					int offset = (int) (Math.sin(time) * 150);
					GLFW.glfwSetWindowSize(window, baseW + offset, baseH + offset);
				} catch (Exception ignored) {
				}
			});
		}
	}

	private static void stopAttackChaosClient() {
		isUnderAttackClient = false;
	}

	/**
	 * Attack mode adds random roll of ±5 degrees. Grace shake sets roll to ±10 and overrides the
	 * attack roll when both are active, and also jitters pitch and yaw by ±5.
	 */
	@SubscribeEvent public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		if (isUnderAttackClient) {
			float shake = (rand.nextFloat() - 0.5f) * 10.0f;
			event.setRoll(shake);
		}
		if (graceShakeTimerClient > 0) {
			float shake = (rand.nextFloat() - 0.5f) * 20.0f;
			event.setRoll(shake);
			event.setPitch(event.getPitch() + (rand.nextFloat() - 0.5f) * 10.0f);
			event.setYaw(event.getYaw() + (rand.nextFloat() - 0.5f) * 10.0f);
		}
	}

	/**
	 * Multiplies FOV by 0.5 to 1.5 on a sine with a period of about 0.63 s.
	 */
	@SubscribeEvent public static void onComputeFovModification(ViewportEvent.ComputeFov event) {
		if (isUnderAttackClient) {
			double time = System.currentTimeMillis() / 100.0;
			double scale = 1.0 + Math.sin(time) * 0.5;
			event.setFOV(event.getFOV() * scale);
		}
	}

	/**
	 * The red tint (alpha 0x44, about 27%) flashes on every fifth value of the local player's
	 * f_19797_. The grace textures are drawn last, so they cover the wallpaper when both are
	 * active.
	 */
	@SubscribeEvent public static void onRenderGui(RenderGuiEvent.Pre event) {
		Minecraft mc = Minecraft.m_91087_();
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		if (isUnderAttackClient && mc.f_91074_.f_19797_ % 5 == 0) {
			event.getGuiGraphics().m_280509_(0, 0, w, h, 0x44FF0000);
		}
		if (overlayTimer > 0) {
			ResourceLocation texture = new ResourceLocation("file", "textures/bittycoinwallpaper.png");
			RenderSystem.disableDepthTest();
			RenderSystem.setShaderTexture(0, texture);
			event.getGuiGraphics().m_280163_(texture, 0, 0, 0.0F, 0.0F, w, h, w, h);
			RenderSystem.enableDepthTest();
		}
		if (graceClientPhase == 1 || graceClientPhase == 2) {
			ResourceLocation texture = new ResourceLocation("file", graceClientPhase == 1 ? "textures/gracerest.png" : "textures/gracekiller.png");
			RenderSystem.disableDepthTest();
			RenderSystem.setShaderTexture(0, texture);
			event.getGuiGraphics().m_280163_(texture, 0, 0, 0.0F, 0.0F, w, h, w, h);
			RenderSystem.enableDepthTest();
		}
	}

	/**
	 * The chat text uses a § formatting code to mimic a join message. Each call creates a new
	 * random UUID, so repeated calls add separate tab-list entries.
	 */
	private static void performFakeJoin(ServerPlayer targetPlayer, ServerLevel level) {
		targetPlayer.m_213846_(Component.m_237113_("§eEntitynamemissing has joined the game"));
		// Adds a player entry to the target's tab list only; no real player is spawned
		GameProfile fakeProfile = new GameProfile(UUID.randomUUID(), "Entitynamemissing");
		ServerPlayer fakePlayer = new ServerPlayer(level.m_7654_(), level, fakeProfile);
		ClientboundPlayerInfoUpdatePacket packet = new ClientboundPlayerInfoUpdatePacket(EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER,
				ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LISTED), List.of(fakePlayer));
		targetPlayer.f_8906_.m_9829_(packet);
	}

	/**
	 * Setting the counter to 0 makes the attack sound play on the next player tick.
	 */
	private static void startAttackSequence(ServerPlayer player, ServerLevel level) {
		attackModePlayers.put(player.m_20148_(), 0);
		spawnAttackEntity(player, level);
	}

	/**
	 * Spawns the attacker 5 blocks away at ground height. It is not tracked in a map; attack mode
	 * removes it by registry path when the player fails m_6084_.
	 */
	private static void spawnAttackEntity(ServerPlayer player, ServerLevel level) {
		double angle = rand.nextDouble() * 2.0D * Math.PI;
		double x = player.m_20185_() + 5.0D * Math.cos(angle);
		double z = player.m_20189_() + 5.0D * Math.sin(angle);
		int y = level.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z);
		net.minecraft.world.entity.EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file:entitynamemissing_attack"));
		if (type != null) {
			Entity entity = type.m_20615_(level);
			if (entity != null) {
				entity.m_7678_(x, y + 1, z, 0.0f, 0.0f);
				level.m_7967_(entity);
			}
		}
	}
}
