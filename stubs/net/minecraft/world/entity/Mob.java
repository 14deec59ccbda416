// Stand-in for Minecraft 1.20.1's Mob: goals are registered but not run.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation();
    public LivingEntity target;
    public boolean noAi;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }

    public LookControl m_21563_() { return lookControl; }

    public PathNavigation m_21573_() { return navigation; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public void m_6674_(InteractionHand hand) { f_20911_ = true; }

    /**
     * Damage is only the attack-damage attribute here, whereas the game's attack also adds
     * enchantment bonuses and knockback.
     */
    public boolean m_7327_(Entity target) {
        return target instanceof LivingEntity living && living.hurt(new DamageSource(this), (float) attribute(Attributes.f_22281_, 2));
    }
}
