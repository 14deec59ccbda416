/*
 * Holds a deferred register for creative tabs in the "file" namespace, and listens on the mod
 * event bus while creative tab contents are built so it can hand six spawn eggs to one tab.
 */
package net.mcreator.file.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FileModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "file");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The handler runs once for each tab being built. Only the tab whose key is this exact
		// constant gets the eggs, which are passed in the order listed.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(FileModItems.GLITCHLING_SPAWN_EGG.get());
			tabData.m_246326_(FileModItems.ENTITYNAMEMISSING_SPAWN_EGG.get());
			tabData.m_246326_(FileModItems.ENTITYNAMEMISSING_ATTACK_SPAWN_EGG.get());
			tabData.m_246326_(FileModItems.MIMIC_SPAWN_EGG.get());
			tabData.m_246326_(FileModItems.INVERTED_SKIN_SPAWN_EGG.get());
			tabData.m_246326_(FileModItems.SALT_SPAWN_EGG.get());
		}
	}
}
