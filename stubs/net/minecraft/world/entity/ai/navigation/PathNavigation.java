// Stand-in for Minecraft 1.20.1's PathNavigation (no pathfinding: there is never a path to stop).
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {
    }
}
