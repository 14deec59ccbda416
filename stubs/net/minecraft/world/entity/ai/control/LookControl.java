// Stand-in for Minecraft 1.20.1's LookControl: the mob turns to face the entity at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Ignores both speed limits and turns the whole mob, not just its head.
     */
    public void m_24960_(Entity entity, float maxYRotSpeed, float maxXRotSpeed) {
        double dx = entity.m_20185_() - mob.m_20185_(), dy = entity.m_20186_() - mob.m_20186_(), dz = entity.m_20189_() - mob.m_20189_();
        float yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        mob.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), yRot, xRot);
    }
}
