// Stand-in for Minecraft 1.20.1's Goal (goals are kept, not run: the stand-in runs no AI).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
