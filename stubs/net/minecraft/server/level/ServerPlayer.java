// Stand-in for Minecraft 1.20.1's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        f_8924_ = server;
    }

    public void m_213846_(Component message) { Util.seen.accept(getGameProfile().getName() + " reads: " + message); }

    /**
     * Ignores actionBar and sends the message as chat, whereas the game shows action-bar text
     * above the hotbar.
     */
    @Override
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) {
            m_9236_().entities.remove(this);
            setLevel(level);
            level.entities.add(this);
        }
        m_7678_(x, y, z, yRot, xRot);
    }

    public boolean breakBlock(BlockPos pos) {
        ServerLevel level = (ServerLevel) m_9236_();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos)))) return false;
        return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
