// Stand-in for Forge 47's BuildCreativeModeTabContentsEvent; accepted items go to CreativeModeTabs.CONTENTS.
package net.minecraftforge.event;

import java.util.ArrayList;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    public void m_246326_(Item item) { CreativeModeTabs.CONTENTS.computeIfAbsent(tabKey, k -> new ArrayList<>()).add(item); }
}
