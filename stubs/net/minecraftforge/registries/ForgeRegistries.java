// Stand-in for Forge 47's ForgeRegistries; ORDER is the order in which registration is posted.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Blocks.class, "f_50016_");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Items.class, "air");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvents.class, null);
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(EntityType.class, null);
    public static final List<ForgeRegistry<?>> ORDER = new ArrayList<>(List.of(BLOCKS, ITEMS, SOUND_EVENTS, ENTITY_TYPES));
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();

    /**
     * Any other key gets an empty registry here, without the vanilla entries Forge's registries
     * hold, posted after the four above.
     */
    @SuppressWarnings("unchecked")
    static <T> ForgeRegistry<T> byKey(ResourceKey<?> key) {
        return (ForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> {
            ForgeRegistry<T> registry = new ForgeRegistry<>(null, null);
            ORDER.add(registry);
            return registry;
        });
    }
}
