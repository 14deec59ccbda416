/*
 * Draws EntitynamemissingEntity as a humanoid mob, with a HumanoidModel baked from a vanilla model
 * layer and a 0.5 shadow radius passed to MobRenderer. The overridden lookup returns the same
 * texture path for every entity.
 */
package net.mcreator.file.client.renderer;

import net.mcreator.file.entity.EntitynamemissingEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EntitynamemissingRenderer extends MobRenderer<EntitynamemissingEntity, HumanoidModel<EntitynamemissingEntity>> {
    public EntitynamemissingRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(EntitynamemissingEntity entity) {
        // The file: prefix puts the path under the mod's own namespace, which matches the id in
        // @Mod("file").
        return new ResourceLocation("file:textures/entities/entitynamemissing.png");
    }
}
