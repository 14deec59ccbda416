// Stand-in for Minecraft 1.20.1's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public final Component message;
    public final int x, y, width, height;
    private final OnPress onPress;

    private Button(Component message, int x, int y, int width, int height, OnPress onPress) {
        this.message = message; this.x = x; this.y = y; this.width = width; this.height = height; this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void press() { onPress.onPress(this); }

    @Override
    public String toString() { return "[" + message + " at " + x + "," + y + " " + width + "x" + height + "]"; }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * If bounds are never set, the size stays 0 by 0 here, whereas the game's builder starts
         * at 150 by 20.
         */
        private int x, y, width, height;

        private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        public Button m_253136_() { return new Button(message, x, y, width, height, onPress); }
    }
}
