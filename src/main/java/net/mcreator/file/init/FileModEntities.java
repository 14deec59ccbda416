/*
 * Registers six monster entity types in the file namespace. On the mod bus, it then runs each
 * entity's static init during common setup and supplies each type's attribute set. Types are
 * declared in a static block and built lazily by the register helper, so they resolve through get
 * only after registration, and both event handlers depend on that. FileModEntityRenderers and
 * FileModItems use these same RegistryObjects.
 */
package net.mcreator.file.init;

import net.mcreator.file.entity.EntitynamemissingAttackEntity;
import net.mcreator.file.entity.EntitynamemissingEntity;
import net.mcreator.file.entity.GlitchlingEntity;
import net.mcreator.file.entity.InvertedSkinEntity;
import net.mcreator.file.entity.MimicEntity;
import net.mcreator.file.entity.SaltEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FileModEntities {

    public static final DeferredRegister<EntityType<?>> REGISTRY;

    public static final RegistryObject<EntityType<GlitchlingEntity>> GLITCHLING;

    public static final RegistryObject<EntityType<EntitynamemissingEntity>> ENTITYNAMEMISSING;

    public static final RegistryObject<EntityType<EntitynamemissingAttackEntity>> ENTITYNAMEMISSING_ATTACK;

    public static final RegistryObject<EntityType<MimicEntity>> MIMIC;

    public static final RegistryObject<EntityType<InvertedSkinEntity>> INVERTED_SKIN;

    public static final RegistryObject<EntityType<SaltEntity>> SALT;

    static {
        // REGISTRY has to exist before the register helper runs, so it is assigned first in the
        // static block.
        REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "file");
        // Glitchling, both entitynamemissing types and salt also call m_20719_ on the builder,
        // while mimic and inverted_skin do not. Tracking ranges are 128, 128, 128, 64, 64 and
        // 1024, and every type uses update interval 3.
        GLITCHLING = register("glitchling", EntityType.Builder.<GlitchlingEntity>m_20704_(GlitchlingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(GlitchlingEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
        ENTITYNAMEMISSING = register("entitynamemissing", EntityType.Builder.<EntitynamemissingEntity>m_20704_(EntitynamemissingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(EntitynamemissingEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
        ENTITYNAMEMISSING_ATTACK = register("entitynamemissing_attack", EntityType.Builder.<EntitynamemissingAttackEntity>m_20704_(EntitynamemissingAttackEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(EntitynamemissingAttackEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
        MIMIC = register("mimic", EntityType.Builder.<MimicEntity>m_20704_(MimicEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(MimicEntity::new).m_20699_(0.6f, 1.8f));
        INVERTED_SKIN = register("inverted_skin", EntityType.Builder.<InvertedSkinEntity>m_20704_(InvertedSkinEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(InvertedSkinEntity::new).m_20699_(0.6f, 1.8f));
        // Salt is the only type given the floats 1.0 and 2 in m_20699_; the other five pass 0.6
        // and 1.8.
        SALT = register("salt", EntityType.Builder.<SaltEntity>m_20704_(SaltEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(SaltEntity::new).m_20719_().m_20699_(1.0f, 2f));
    }

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
        // The builder's m_20712_ runs inside the supplier with the registry name, so the type is
        // built only when the registry event fires; each builder is captured by exactly one
        // supplier.
        return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork defers the six init calls until parallel mod setup has finished, so they run
        // one after another on the main thread in the order listed.
        event.enqueueWork(() -> {
            GlitchlingEntity.init();
            EntitynamemissingEntity.init();
            EntitynamemissingAttackEntity.init();
            MimicEntity.init();
            InvertedSkinEntity.init();
            SaltEntity.init();
        });
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // get works here because attribute creation fires after entity types are registered; each
        // of the six types receives exactly one put.
        event.put(GLITCHLING.get(), GlitchlingEntity.createAttributes().m_22265_());
        event.put(ENTITYNAMEMISSING.get(), EntitynamemissingEntity.createAttributes().m_22265_());
        event.put(ENTITYNAMEMISSING_ATTACK.get(), EntitynamemissingAttackEntity.createAttributes().m_22265_());
        event.put(MIMIC.get(), MimicEntity.createAttributes().m_22265_());
        event.put(INVERTED_SKIN.get(), InvertedSkinEntity.createAttributes().m_22265_());
        event.put(SALT.get(), SaltEntity.createAttributes().m_22265_());
    }
}
