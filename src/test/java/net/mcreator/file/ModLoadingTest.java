/*
 * Checks that the mod's blocks, items, mobs, sounds, spawn-egg tab and renderers are registered
 * and linked to each other, in the client that TestWorld starts once for every test. Lookups go
 * through Forge registries by id under the "file" namespace. Each mob is built from its entity
 * type and matched to its class, its spawn egg and its renderer's texture, whose file must exist
 * on the classpath. The last test logs a player in to see the mod's OS check disconnect them.
 */
package net.mcreator.file;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.mcreator.file.client.model.Modelsalt;
import net.mcreator.file.entity.*;
import net.mcreator.file.init.FileModEntities;
import net.mcreator.file.init.FileModItems;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    /**
     * Read by the same index as CLASSES: MOBS.get(i) must build a CLASSES.get(i), so the two lists
     * change together.
     */
    static final List<String> MOBS = List.of("glitchling", "entitynamemissing", "entitynamemissing_attack", "mimic", "inverted_skin", "salt");
    static final List<Class<?>> CLASSES = List.of(GlitchlingEntity.class, EntitynamemissingEntity.class, EntitynamemissingAttackEntity.class,
            MimicEntity.class, InvertedSkinEntity.class, SaltEntity.class);

    static {
        // Reading MC runs TestWorld's start(), which sets up the client and the mod before any
        // test here runs.
        assertNotNull(TestWorld.MC);
    }

    @Test
    void registriesHoldTheModsBlocksItemsMobsAndSounds() {
        for (String id : List.of("missingno", "fake_coal_ore", "fake_copper_ore", "fake_gold_ore", "fake_iron_ore", "fake_lapis_ore", "fake_redstone_ore",
                "fake_emerald_ore", "fake_diamond_ore", "returntosender", "fakewheat", "wheattp")) {
            var block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("file", id));
            assertNotSame(Blocks.f_50016_, block, id);
            // Each id must be both a block and a BlockItem: the item's block field points back to
            // the block, and the block's m_5456_ returns that same item.
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("file", id))).block);
            assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("file", id)), block.m_5456_());
        }
        Level level = new Level(Level.f_46428_, false);
        for (int i = 0; i < MOBS.size(); i++) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file", MOBS.get(i)));
            // Each egg id is <mob>_spawn_egg, and its type supplier must yield the very type
            // registered under the mob's own id.
            assertSame(type, ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("file", MOBS.get(i) + "_spawn_egg"))).type.get());
            Entity mob = type.m_20615_(level);
            assertSame(CLASSES.get(i), mob.getClass());
            assertEquals(10, ((LivingEntity) mob).health);
        }
        for (String sound : List.of("fakeorefucked", "pcmine", "gracerest", "gracekill")) {
            // A registered sound's string form is expected to be its id, e.g. file:pcmine.
            assertEquals("file:" + sound, String.valueOf(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("file", sound))));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        // Posting common setup runs the mod's listeners, which together must queue exactly one
        // task on the event.
        FMLJavaModLoadingContext.get().getModEventBus().post(setup);
        assertEquals(1, setup.work.size(), "FileModEntities.init queues its work in common setup");
    }

    @Test
    void spawnEggTabHoldsTheSixEggs() {
        // List.equals compares in order, so the tab must hold exactly these six eggs in this
        // sequence.
        assertEquals(List.of(FileModItems.GLITCHLING_SPAWN_EGG.get(), FileModItems.ENTITYNAMEMISSING_SPAWN_EGG.get(), FileModItems.ENTITYNAMEMISSING_ATTACK_SPAWN_EGG.get(),
                FileModItems.MIMIC_SPAWN_EGG.get(), FileModItems.INVERTED_SKIN_SPAWN_EGG.get(), FileModItems.SALT_SPAWN_EGG.get()), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_));
    }

    @Test
    @SuppressWarnings("unchecked")
    void eachMobHasARendererAndTexture() {
        for (String mob : MOBS) {
            var renderer = (EntityRenderer<Entity>) TestWorld.MC.renderers.get(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("file", mob)));
            // The texture is asked for with a null entity, so each renderer must choose it without
            // reading the entity.
            String texture = renderer.m_5478_(null).toString();
            assertEquals("file:textures/entities/" + (mob.equals("salt") ? "saltexture" : mob) + ".png", texture);
            // substring(5) drops the 5-character "file:" prefix, so mimic is looked up as
            // /assets/file/textures/entities/mimic.png.
            assertNotNull(getClass().getResource("/assets/file/" + texture.substring(5)), texture);
        }
        var salt = (MobRenderer<?, ?>) TestWorld.MC.renderers.get(FileModEntities.SALT.get());
        assertEquals(16f, ((Modelsalt<?>) salt.model).bb_main.cubes.get(0)[5]);
    }

    @Test
    void osCheckDisconnectsAPlayerOffWindows() throws Exception {
        MinecraftServer server = TestWorld.server(2);
        var player = server.login("Alex");
        // login, unlike TestWorld.player, fires the login event, so the OS check runs; SEEN was
        // cleared when the server started and is printed if the message is absent.
        assertTrue(TestWorld.SEEN.contains("Alex was disconnected: Microsoft Windows 10 or higher is required for this mod"), TestWorld.SEEN::toString);
        assertFalse(server.m_6846_().players.contains(player));
        // The disconnected player must be gone from both the player list and the overworld's
        // entities.
        assertFalse(server.m_129880_(Level.f_46428_).entities.contains(player));
    }
}
