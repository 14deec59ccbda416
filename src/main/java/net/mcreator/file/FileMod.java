/*
 * Forge loads this class for the mod id file, and its constructor hooks the mod's sound, block,
 * item, entity and tab registries onto the mod event bus before any registration event fires.
 */
package net.mcreator.file;

import net.mcreator.file.init.FileModBlocks;
import net.mcreator.file.init.FileModEntities;
import net.mcreator.file.init.FileModItems;
import net.mcreator.file.init.FileModSounds;
import net.mcreator.file.init.FileModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("file")
public class FileMod {
    public FileMod() {
        // Registration events travel on this per-mod bus, not on the game-wide Forge bus, so the
        // registries must listen here.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        FileModSounds.REGISTRY.register(bus);
        FileModBlocks.REGISTRY.register(bus);
        FileModItems.REGISTRY.register(bus);
        FileModEntities.REGISTRY.register(bus);
        FileModTabs.REGISTRY.register(bus);
    }
}
