// Stand-in for Minecraft 1.20.1's EntityType: the vanilla mobs the mod names (plain monsters) and the player.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    public static final EntityType<Monster> f_147034_ = monster(), f_147035_ = monster(), f_147039_ = monster(), f_20456_ = monster(), f_20482_ = monster(), f_20500_ = monster(),
            f_20509_ = monster(), f_20511_ = monster(), f_20512_ = monster(), f_20513_ = monster(), f_20518_ = monster(), f_20550_ = monster(),
            f_217012_ = monster(), f_217014_ = monster(), f_217015_ = monster(), f_243976_ = monster(), f_271264_ = monster();
    private final EntityFactory<T> factory;
    public final float width, height;
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    /**
     * Every listed mob here gets the plain Monster class and a 0.6 by 1.95 box, whereas the game's
     * types each have their own class and size.
     */
    private static EntityType<Monster> monster() { return new EntityType<>(Monster::new, 0.6F, 1.95F); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /**
         * These settings, like the id passed to build, are dropped here rather than stored in the
         * type, as the game's builder does.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        public Builder<T> setTrackingRange(int range) { return this; }

        public Builder<T> setUpdateInterval(int interval) { return this; }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) { return this; }

        public Builder<T> m_20719_() { return this; }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
