// Stand-in for Minecraft 1.20.1's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.Button;

public class Screen {
    public final List<Button> children = new ArrayList<>();

    /**
     * Minecraft's Screen keeps Object's toString.
     */
    @Override
    public String toString() { return getClass().getSimpleName() + " " + children; }
}
