// Stand-in for Minecraft 1.20.1's FlatLevelSource (generates nothing).
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class FlatLevelSource extends ChunkGenerator {
}
