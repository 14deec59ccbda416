// Stand-in for Minecraft 1.20.1's client: GLFW window, options, chat, screens, the local player; tick() and frame() drive it.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.Util;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

public class Minecraft implements Executor {
    private static Minecraft instance;
    private final Window window = new Window(854, 480);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final Options f_91066_ = new Options();
    public final Gui f_91065_ = new Gui();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public LocalPlayer f_91074_;
    public Screen screen;
    public ViewportEvent.ComputeCameraAngles camera;
    public ViewportEvent.ComputeFov fov;
    public GuiGraphics gui;

    public Minecraft() throws Exception {
        instance = this;
        ModLoader.load(Dist.CLIENT);
        m_91152_(new TitleScreen());
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    /**
     * Always queued until the next tick(), even from the game thread, where Minecraft runs it at
     * once.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        // Null just clears the screen here; Minecraft's setScreen opens the title screen instead
        // when no level is loaded.
        if (screen == null) return;
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        Util.seen.accept("screen: " + screen);
    }

    public MinecraftServer startWorld(String playerName) throws Exception {
        MinecraftServer server = new MinecraftServer();
        f_91074_ = new LocalPlayer(new Level(Level.f_46428_, true), new GameProfile(UUID.randomUUID(), playerName));
        m_91152_(null);
        return server;
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (f_91074_ != null) f_91074_.tick();
    }

    public void frame() {
        if (f_91074_ == null) return;
        MinecraftForge.EVENT_BUS.post(camera = new ViewportEvent.ComputeCameraAngles(f_91074_.m_146908_(), f_91074_.m_146909_(), 0));
        MinecraftForge.EVENT_BUS.post(fov = new ViewportEvent.ComputeFov(f_91066_.fov));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, gui = new GuiGraphics()));
    }
}
