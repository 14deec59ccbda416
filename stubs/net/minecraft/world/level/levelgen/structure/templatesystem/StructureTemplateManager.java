// Stand-in for Minecraft 1.20.1's StructureTemplateManager: reads data/<ns>/structures/<path>.nbt from the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new ConcurrentHashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, key -> {
            String path = "data/" + key.m_135827_() + "/structures/" + key.m_135815_() + ".nbt";
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                return in == null ? Optional.empty() : Optional.of(new StructureTemplate(BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP)));
            } catch (IOException e) {
                // A read failure throws here, where Minecraft logs it and gives an empty result.
                throw new UncheckedIOException(e);
            }
        });
    }
}
