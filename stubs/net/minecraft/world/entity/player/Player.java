// Stand-in for Minecraft 1.20.1's Player: its tick posts the Player tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    public final AbstractContainerMenu f_36096_ = new AbstractContainerMenu();

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        uuid = profile.getId();
    }

    public GameProfile getGameProfile() { return profile; }

    public Inventory m_150109_() { return inventory; }

    private int slot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot == EquipmentSlot.OFFHAND ? 40 : 34 + slot.ordinal();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return inventory.m_8020_(slot(slot)); }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slot(slot), stack); }

    public Component m_7755_() { return Component.m_237113_(profile.getName()); }

    /**
     * The display name is the bare profile name here, whereas the game adds team formatting and
     * hover text.
     */
    public Component m_5446_() { return m_7755_(); }

    public abstract void m_5661_(Component message, boolean actionBar);

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
