// Stand-in for Minecraft 1.20.1's ChunkAccess.
package net.minecraft.world.level.chunk;

public abstract class ChunkAccess {
}
