// Stand-in for Minecraft 1.20.1's ClientboundPlayerInfoUpdatePacket.
package net.minecraft.network.protocol.game;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ClientboundPlayerInfoUpdatePacket implements Packet<Object> {
    public enum Action { ADD_PLAYER, UPDATE_LISTED }

    public final EnumSet<Action> actions;
    public final List<ServerPlayer> entries;

    /**
     * Keeps the players themselves; Minecraft snapshots each into an entry.
     */
    public ClientboundPlayerInfoUpdatePacket(EnumSet<Action> actions, Collection<ServerPlayer> players) {
        this.actions = actions;
        entries = List.copyOf(players);
    }
}
