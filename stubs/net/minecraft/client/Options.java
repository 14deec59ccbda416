// Stand-in for Minecraft 1.20.1's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);
    /**
     * This is a plain double here, while the game's FOV is an integer option.
     */
    public double fov = 70.0;

    public OptionInstance<Integer> m_231984_() { return renderDistance; }
}
