// Stand-in for Minecraft 1.20.1's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11850_ = SoundEvent.m_262824_(new ResourceLocation("f_11850_")),
            f_11852_ = SoundEvent.m_262824_(new ResourceLocation("f_11852_")), f_215750_ = SoundEvent.m_262824_(new ResourceLocation("f_215750_"));
}
