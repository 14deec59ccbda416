// Stand-in for Minecraft 1.20.1's ServerGamePacketListenerImpl: sent packets are kept; disconnect removes the player.
package net.minecraft.server.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;
    public final List<Packet<?>> sent = new CopyOnWriteArrayList<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; }

    /**
     * Records the packet instead of sending it over a connection.
     */
    public void m_9829_(Packet<?> packet) { sent.add(packet); }

    public void m_9942_(Component reason) {
        Util.seen.accept(player.getGameProfile().getName() + " was disconnected: " + reason);
        server.m_6846_().players.remove(player);
        player.m_146870_();
    }
}
