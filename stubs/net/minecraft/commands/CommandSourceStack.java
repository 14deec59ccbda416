// Stand-in for Minecraft 1.20.1's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    public final MinecraftServer server;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, int permission) { this.server = server; this.permission = permission; }

    public boolean m_6761_(int level) { return permission >= level; }
}
