// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (no networking: nothing to broadcast).
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public void m_38946_() {
    }
}
