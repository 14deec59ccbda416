// Stand-in for Minecraft 1.20.1's RenderSystem: the stand-in renders nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
