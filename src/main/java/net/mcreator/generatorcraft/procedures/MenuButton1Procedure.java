/*
 * Adds a button to the client title screen once that screen has initialised. Pressing the button
 * shows a link-confirmation screen, which on approval passes the URL on through Util and then
 * always returns to a fresh title screen.
 */
package net.mcreator.generatorcraft.procedures;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MenuButton1Procedure {
	// 添加按钮到主菜单
	@SubscribeEvent
	public static void onScreenInit(ScreenEvent.Init.Post event) {
		// The pattern match confines the button to the title screen, so every other screen passes
		// through untouched.
		if (event.getScreen() instanceof TitleScreen screen) {
			int buttonWidth = 150;
			int buttonHeight = 20;
			int x = 10;
			int feedbackButtonY = 50;

			
			Button feedbackButton = Button.m_253074_(Component.m_237113_("Discord In Progress"), btn -> openLinkWithConfirmation("about:blank"))
					.m_252987_(x, feedbackButtonY, buttonWidth, buttonHeight)
					.m_253136_();
			event.addListener(feedbackButton);
		}
	}

	private static void openLinkWithConfirmation(String url) {
		Minecraft mc = Minecraft.m_91087_();

		// The callback runs whether the user accepts or declines. In either case it leaves the
		// confirmation screen by building a new TitleScreen, whose init fires this event again and
		// adds the button back.
		mc.m_91152_(new ConfirmLinkScreen(confirmed -> {
			if (confirmed) {
				Util.m_137581_().m_137646_(url);
			}
			mc.m_91152_(new TitleScreen());
		}, url, false));
	}

}
