// Stand-in for Minecraft 1.20.1's LivingEntity: health from the type's attributes, effects, equipment, death.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float health;
    public boolean f_20911_;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = maxHealth();
    }

    public double attribute(Attribute attribute, double fallback) {
        AttributeSupplier supplier = m_6095_().attributes;
        return supplier == null ? fallback : supplier.values.getOrDefault(attribute, fallback);
    }

    public float maxHealth() { return (float) attribute(Attributes.f_22276_, 20); }

    /**
     * The new effect always replaces any old one of the same kind and is accepted, whereas the
     * game keeps the stronger or longer one and can refuse it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public void m_6074_() { hurt(new DamageSource(null), Float.MAX_VALUE); }

    /**
     * Damage comes straight off health here, without the armor or brief invulnerability after a
     * hit that the game applies.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        health -= amount;
        if (health <= 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            if (!(this instanceof Player)) m_146870_();
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
