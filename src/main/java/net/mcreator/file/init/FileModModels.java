/*
 * Registers Modelsalt's body layer definition at Modelsalt.LAYER_LOCATION on the client mod bus,
 * where SaltRenderer bakes its model from that same location.
 */
package net.mcreator.file.init;

import net.mcreator.file.client.model.Modelsalt;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Registers the model layer definitions
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FileModModels {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer runs when the definitions are collected, not at this call.
        event.registerLayerDefinition(Modelsalt.LAYER_LOCATION, Modelsalt::createBodyLayer);
    }
}
