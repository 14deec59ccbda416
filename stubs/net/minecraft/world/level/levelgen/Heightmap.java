// Stand-in for Minecraft 1.20.1's Heightmap (every non-air block counts).
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
