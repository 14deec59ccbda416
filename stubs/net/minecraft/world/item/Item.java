// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new ConcurrentHashMap<>();

    /**
     * Properties are ignored here, unlike Minecraft.
     */
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
