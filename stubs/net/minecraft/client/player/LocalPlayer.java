// Stand-in for Minecraft 1.20.1's LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, GameProfile profile) { super(level, profile); }

    /**
     * Ignores actionBar and always adds the message to chat, unlike the game's overlay.
     */
    @Override
    public void m_5661_(Component message, boolean actionBar) { Minecraft.m_91087_().f_91065_.m_93076_().m_93785_(message); }
}
