// Stand-in for Minecraft 1.20.1's ConfirmLinkScreen; answer() is the player's yes or no.
package net.minecraft.client.gui.screens;

import java.util.function.Consumer;

public class ConfirmLinkScreen extends Screen {
    private final Consumer<Boolean> callback;
    public final String url;

    public ConfirmLinkScreen(Consumer<Boolean> callback, String url, boolean trusted) { this.callback = callback; this.url = url; }

    public void answer(boolean confirmed) { callback.accept(confirmed); }

    @Override
    public String toString() { return "ConfirmLinkScreen " + url; }
}
