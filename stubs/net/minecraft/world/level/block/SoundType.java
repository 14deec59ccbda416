// Stand-in for Minecraft 1.20.1's SoundType.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_279557_ = new SoundType(), f_56742_ = new SoundType(), f_56758_ = new SoundType();
}
