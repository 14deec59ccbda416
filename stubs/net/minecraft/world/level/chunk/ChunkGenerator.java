// Stand-in for Minecraft 1.20.1's ChunkGenerator (generates nothing).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
