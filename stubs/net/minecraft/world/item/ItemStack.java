// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR);
    private final Item item;
    public int count = 1;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    /**
     * An empty stack is still copied here; Minecraft returns the shared empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        if (tag != null) copy.m_41784_().putAll(tag);
        return copy;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
