// Stand-in for Minecraft 1.20.1's Registry (a type marker for registry keys).
package net.minecraft.core;

public interface Registry<T> {
}
