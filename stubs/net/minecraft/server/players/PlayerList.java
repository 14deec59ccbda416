// Stand-in for Minecraft 1.20.1's PlayerList.
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    public int viewDistance = 10;

    public int m_11312_() { return viewDistance; }
}
