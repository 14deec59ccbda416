// Stand-in for Minecraft 1.20.1's LevelLightEngine (no lighting).
package net.minecraft.world.level.lighting;

public class LevelLightEngine {
}
