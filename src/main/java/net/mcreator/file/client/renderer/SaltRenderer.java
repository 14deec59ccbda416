/*
 * Renders SaltEntity with a Modelsalt baked from the layer that FileModModels registers, a shadow
 * radius of 0.8 and one fixed texture.
 */
package net.mcreator.file.client.renderer;

import net.mcreator.file.client.model.Modelsalt;
import net.mcreator.file.entity.SaltEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SaltRenderer extends MobRenderer<SaltEntity, Modelsalt<SaltEntity>> {
    public SaltRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsalt<>(context.m_174023_(Modelsalt.LAYER_LOCATION)), 0.8f);
    }

    @Override
    public ResourceLocation m_5478_(SaltEntity entity) {
        // Every SaltEntity gets the same texture path, whatever its state.
        return new ResourceLocation("file:textures/entities/saltexture.png");
    }
}
