/*
 * Draws InvertedSkinEntity as a humanoid mob, with a HumanoidModel baked from a vanilla model
 * layer and a 0.5 shadow radius. The overridden lookup gives every such entity one fixed texture.
 */
package net.mcreator.file.client.renderer;

import net.mcreator.file.entity.InvertedSkinEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class InvertedSkinRenderer extends MobRenderer<InvertedSkinEntity, HumanoidModel<InvertedSkinEntity>> {
    public InvertedSkinRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(InvertedSkinEntity entity) {
        // The file: prefix resolves the texture in the mod's namespace, the same id given to @Mod.
        return new ResourceLocation("file:textures/entities/inverted_skin.png");
    }
}
