// Stand-in for Forge 47's ForgeRegistry: the vanilla constants of its class are registered as minecraft:<field name>.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Class<?> vanilla;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private boolean filled;

    public ForgeRegistry(Class<?> vanilla, String defaultKey) {
        this.vanilla = vanilla;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<ResourceLocation, T> values() {
        if (!filled && vanilla != null) {
            filled = true;
            try {
                for (Field field : vanilla.getFields()) {
                    // Vanilla entries are keyed by their lowercased field name here, not by the
                    // names Minecraft gives them.
                    if (Modifier.isStatic(field.getModifiers())) register(new ResourceLocation(field.getName().toLowerCase()), (T) field.get(null));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    public synchronized void register(ResourceLocation id, T value) {
        values().put(id, value);
        keys.put(value, id);
    }

    public ResourceLocation getKey(T value) {
        values();
        return keys.get(value);
    }

    public T getValue(ResourceLocation id) {
        Map<ResourceLocation, T> all = values();
        return all.containsKey(id) || defaultKey == null ? all.get(id) : all.get(defaultKey);
    }
}
