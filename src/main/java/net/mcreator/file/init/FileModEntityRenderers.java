/*
 * Binds each of the six entity types from FileModEntities to its renderer constructor on the
 * client side only, so a dedicated server never loads the renderer classes.
 */
package net.mcreator.file.init;

import net.mcreator.file.client.renderer.EntitynamemissingAttackRenderer;
import net.mcreator.file.client.renderer.EntitynamemissingRenderer;
import net.mcreator.file.client.renderer.GlitchlingRenderer;
import net.mcreator.file.client.renderer.InvertedSkinRenderer;
import net.mcreator.file.client.renderer.MimicRenderer;
import net.mcreator.file.client.renderer.SaltRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FileModEntityRenderers {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each get resolves a registered type at event time, and each constructor reference
        // receives the EntityRendererProvider.Context when its renderer is created.
        event.registerEntityRenderer(FileModEntities.GLITCHLING.get(), GlitchlingRenderer::new);
        event.registerEntityRenderer(FileModEntities.ENTITYNAMEMISSING.get(), EntitynamemissingRenderer::new);
        event.registerEntityRenderer(FileModEntities.ENTITYNAMEMISSING_ATTACK.get(), EntitynamemissingAttackRenderer::new);
        event.registerEntityRenderer(FileModEntities.MIMIC.get(), MimicRenderer::new);
        event.registerEntityRenderer(FileModEntities.INVERTED_SKIN.get(), InvertedSkinRenderer::new);
        // SaltRenderer bakes the layer that FileModModels registers, so that registration must
        // have taken place for this renderer to build.
        event.registerEntityRenderer(FileModEntities.SALT.get(), SaltRenderer::new);
    }
}
