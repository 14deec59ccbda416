/*
 * On each login, disconnects the player with a fixed message unless the os.name property contains
 * "win"; the property is read from the JVM running this handler, not from the joining client.
 */
package net.mcreator.file;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "file", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OSCheckHandler {
	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
		boolean isWin = os.contains("win");

		if (!isWin && event.getEntity() instanceof ServerPlayer player) {
			player.f_8906_.m_9942_(
					Component.m_237113_("Microsoft Windows 10 or higher is required for this mod")
			);
		}
	}
}
