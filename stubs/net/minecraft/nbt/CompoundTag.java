// Stand-in for Minecraft 1.20.1's CompoundTag: a plain map of named values.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128473_(String key) { remove(key); }

    public void m_128359_(String key, String value) { put(key, value); }
}
