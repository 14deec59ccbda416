// Stand-in for Minecraft 1.20.1's ModelLayers: the vanilla layer the mod names (its geometry is not part of the stand-in).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("f_171162_"), "main");
}
