// Stand-in for Minecraft 1.20.1's ChatComponent: messages go to what the player sees.
package net.minecraft.client.gui.components;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    public void m_93785_(Component message) { Util.seen.accept("chat: " + message); }
}
