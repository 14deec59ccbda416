// Stand-in for Minecraft 1.20.1's MinecraftServer: overworld, nether, end and a level per data/<ns>/dimension/<name>.json; ticks, players, commands.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;
import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final StructureTemplateManager structures = new StructureTemplateManager();
    /**
     * The seed starts at 0 unless set, whereas the game takes it from the world generation
     * settings.
     */
    public long seed;

    public MinecraftServer() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        for (String name : List.of("overworld", "the_nether", "the_end")) addLevel(new ResourceLocation(name), new ChunkGenerator());
        for (Path root : ModLoader.ROOTS) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data, 3)) {
                for (Path file : files.map(data::relativize).filter(f -> f.getNameCount() == 3 && f.getName(1).toString().equals("dimension")
                        && f.toString().endsWith(".json")).toList()) {
                    // A dimension counts as flat when its text contains the quoted generator id
                    // anywhere, whereas the game decodes the JSON's generator type.
                    boolean flat = Files.readString(data.resolve(file)).contains("\"minecraft:flat\"");
                    addLevel(new ResourceLocation(file.getName(0).toString(), file.getName(2).toString().replace(".json", "")), flat ? new FlatLevelSource() : new ChunkGenerator());
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private void addLevel(ResourceLocation id, ChunkGenerator generator) {
        ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
        levels.put(key, new ServerLevel(this, key, generator));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    public PlayerList m_6846_() { return playerList; }

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.gameTime++;
            level.dayTime++;
            for (Entity entity : level.entities) if (!(entity instanceof Player)) entity.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        for (ServerPlayer player : playerList.players) player.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public ServerPlayer join(String name) {
        ServerLevel overworld = levels.get(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(this, overworld, new GameProfile(UUID.randomUUID(), name));
        player.f_8906_ = new ServerGamePacketListenerImpl(this, player);
        BlockPos spawn = overworld.m_220360_();
        player.m_7678_(spawn.x() + 0.5, spawn.y(), spawn.z() + 0.5, 0, 0);
        playerList.players.add(player);
        overworld.entities.add(player);
        return player;
    }

    public ServerPlayer login(String name) {
        ServerPlayer player = join(name);
        Util.seen.accept(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Here the same player object is healed and moved to the overworld spawn, whereas the game's
     * respawn replaces the player with a new ServerPlayer.
     */
    public void respawn(ServerPlayer player) {
        ServerLevel overworld = levels.get(Level.f_46428_);
        BlockPos spawn = overworld.m_220360_();
        player.health = player.maxHealth();
        player.m_8999_(overworld, spawn.x() + 0.5, spawn.y(), spawn.z() + 0.5, 0, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    }

    public String runCommand(String command, int permission) {
        try {
            dispatcher.execute(command, new CommandSourceStack(this, permission));
            return null;
        } catch (CommandSyntaxException e) {
            Util.seen.accept("command failed: " + e.getMessage());
            return e.getMessage();
        }
    }
}
