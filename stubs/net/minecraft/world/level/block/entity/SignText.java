// Stand-in for Minecraft 1.20.1's SignText (immutable).
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.network.chat.Component;

/**
 * Holds no filtered lines, colour or glow, unlike Minecraft's SignText.
 */
public class SignText {
    private final Component[] messages;

    public SignText() { this(new Component[4]); Arrays.fill(messages, Component.m_237113_("")); }

    private SignText(Component[] messages) { this.messages = messages; }

    public SignText m_276913_(int line, Component text) {
        Component[] copy = messages.clone();
        copy[line] = text;
        return new SignText(copy);
    }

    public String line(int line) { return messages[line].getString(); }
}
