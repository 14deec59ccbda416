/*
 * Declares four sound events in the "file" namespace through a deferred register, so each
 * SoundEvent is built by its supplier only when the registry fills, not when the class loads;
 * calling get() on an entry before then fails.
 */
package net.mcreator.file.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FileModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "file");
	/**
	 * Each entry uses the same string as its registry name and as its ResourceLocation path, so
	 * every sound id reads file:<name>.
	 */
	public static final RegistryObject<SoundEvent> FAKEOREFUCKED = REGISTRY.register("fakeorefucked",
			() -> SoundEvent.m_262824_(new ResourceLocation("file", "fakeorefucked")));
	public static final RegistryObject<SoundEvent> PCMINE = REGISTRY.register("pcmine", () -> SoundEvent.m_262824_(new ResourceLocation("file", "pcmine")));
	public static final RegistryObject<SoundEvent> GRACEREST = REGISTRY.register("gracerest", () -> SoundEvent.m_262824_(new ResourceLocation("file", "gracerest")));
	public static final RegistryObject<SoundEvent> GRACEKILL = REGISTRY.register("gracekill", () -> SoundEvent.m_262824_(new ResourceLocation("file", "gracekill")));
}
