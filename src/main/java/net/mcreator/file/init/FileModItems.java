/*
 * Registers items in the file namespace: one block item for each block in FileModBlocks, named
 * after that block's id, and one spawn egg for each entity type in FileModEntities. Blocks and
 * entity types are reached only inside suppliers, so each item is created after the thing it wraps
 * exists.
 */
package net.mcreator.file.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FileModItems {

    public static final DeferredRegister<Item> REGISTRY;

    public static final RegistryObject<Item> MISSINGNO;

    public static final RegistryObject<Item> FAKE_COAL_ORE;

    public static final RegistryObject<Item> FAKE_COPPER_ORE;

    public static final RegistryObject<Item> FAKE_GOLD_ORE;

    public static final RegistryObject<Item> FAKE_IRON_ORE;

    public static final RegistryObject<Item> FAKE_LAPIS_ORE;

    public static final RegistryObject<Item> FAKE_REDSTONE_ORE;

    public static final RegistryObject<Item> FAKE_EMERALD_ORE;

    public static final RegistryObject<Item> FAKE_DIAMOND_ORE;

    public static final RegistryObject<Item> GLITCHLING_SPAWN_EGG;

    public static final RegistryObject<Item> ENTITYNAMEMISSING_SPAWN_EGG;

    public static final RegistryObject<Item> ENTITYNAMEMISSING_ATTACK_SPAWN_EGG;

    public static final RegistryObject<Item> MIMIC_SPAWN_EGG;

    public static final RegistryObject<Item> INVERTED_SKIN_SPAWN_EGG;

    public static final RegistryObject<Item> SALT_SPAWN_EGG;

    public static final RegistryObject<Item> RETURNTOSENDER;

    public static final RegistryObject<Item> FAKEWHEAT;

    public static final RegistryObject<Item> WHEATTP;

    static {
        // REGISTRY is assigned before any register call in this block, since both helpers and the
        // egg lines use it.
        REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "file");
        MISSINGNO = block(FileModBlocks.MISSINGNO);
        FAKE_COAL_ORE = block(FileModBlocks.FAKE_COAL_ORE);
        FAKE_COPPER_ORE = block(FileModBlocks.FAKE_COPPER_ORE);
        FAKE_GOLD_ORE = block(FileModBlocks.FAKE_GOLD_ORE);
        FAKE_IRON_ORE = block(FileModBlocks.FAKE_IRON_ORE);
        FAKE_LAPIS_ORE = block(FileModBlocks.FAKE_LAPIS_ORE);
        FAKE_REDSTONE_ORE = block(FileModBlocks.FAKE_REDSTONE_ORE);
        FAKE_EMERALD_ORE = block(FileModBlocks.FAKE_EMERALD_ORE);
        FAKE_DIAMOND_ORE = block(FileModBlocks.FAKE_DIAMOND_ORE);
        // The egg receives the RegistryObject rather than the type, so the entity type is not
        // needed while the egg is built; both colour arguments are -1.
        GLITCHLING_SPAWN_EGG = REGISTRY.register("glitchling_spawn_egg", () -> new ForgeSpawnEggItem(FileModEntities.GLITCHLING, -1, -1, new Item.Properties()));
        ENTITYNAMEMISSING_SPAWN_EGG = REGISTRY.register("entitynamemissing_spawn_egg", () -> new ForgeSpawnEggItem(FileModEntities.ENTITYNAMEMISSING, -1, -1, new Item.Properties()));
        ENTITYNAMEMISSING_ATTACK_SPAWN_EGG = REGISTRY.register("entitynamemissing_attack_spawn_egg", () -> new ForgeSpawnEggItem(FileModEntities.ENTITYNAMEMISSING_ATTACK, -1, -1, new Item.Properties()));
        MIMIC_SPAWN_EGG = REGISTRY.register("mimic_spawn_egg", () -> new ForgeSpawnEggItem(FileModEntities.MIMIC, -1, -1, new Item.Properties()));
        INVERTED_SKIN_SPAWN_EGG = REGISTRY.register("inverted_skin_spawn_egg", () -> new ForgeSpawnEggItem(FileModEntities.INVERTED_SKIN, -1, -1, new Item.Properties()));
        SALT_SPAWN_EGG = REGISTRY.register("salt_spawn_egg", () -> new ForgeSpawnEggItem(FileModEntities.SALT, -1, -1, new Item.Properties()));
        RETURNTOSENDER = block(FileModBlocks.RETURNTOSENDER);
        FAKEWHEAT = block(FileModBlocks.FAKEWHEAT);
        WHEATTP = block(FileModBlocks.WHEATTP);
    }

    /**
     * Each call passes a fresh Item.Properties, so no properties object is shared between block
     * items.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        return block(block, new Item.Properties());
    }

    private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
        // The item is registered under the string that m_135815_ returns for the block's id, so
        // fake_coal_ore yields an item of the same name; getId is usable before the block exists,
        // while block.get waits inside the supplier.
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
    }
}
