// Stand-in for Minecraft 1.20.1's Entity: position, rotation and flags on plain fields; no physics.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public int f_19797_;
    public boolean removed, noGravity, shiftKeyDown, customNameVisible;
    public Component customName;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public UUID m_20148_() { return uuid; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public int m_146903_() { return (int) Math.floor(x); }

    public int m_146907_() { return (int) Math.floor(z); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public BlockPos m_20183_() { return new BlockPos(m_146903_(), (int) Math.floor(y), m_146907_()); }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public ChunkPos m_146902_() { return new ChunkPos(m_146903_() >> 4, m_146907_() >> 4); }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /**
     * partialTicks is ignored, whereas the game blends the previous and current rotation.
     */
    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() {
        double r = type.width / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + type.height, z + r);
    }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean m_6084_() { return !removed; }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public void m_6074_() { m_146870_(); }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20340_(boolean visible) { customNameVisible = visible; }

    public void m_6593_(Component name) { customName = name; }

    public void tick() { f_19797_++; }
}
