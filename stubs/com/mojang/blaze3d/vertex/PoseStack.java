// Stand-in for Minecraft 1.20.1's PoseStack (nothing is rendered).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
