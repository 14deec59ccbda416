// Stand-in for Minecraft 1.20.1's Util; `seen` receives what the player would see (the launcher prints it).
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static volatile Consumer<String> seen = text -> {};
    private static final Util PLATFORM = new Util();

    public static Util m_137581_() { return PLATFORM; }

    public void m_137646_(String url) { seen.accept("link opened: " + url); }
}
