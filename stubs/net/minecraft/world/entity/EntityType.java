// Stand-in for Minecraft's EntityType (id, height and tags), written for ZenvaRa's build and tests.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class EntityType<T extends Entity> {
    /**
     * Only two entity types exist in this stub, unlike Minecraft's full registry.
     */
    public static final EntityType<ServerPlayer> PLAYER = new EntityType<>("player", 1.8F);
    public static final EntityType<LivingEntity> COW = new EntityType<>("cow", 1.4F);

    private final Identifier id;
    private final float height;
    private final Holder.Reference<EntityType<?>> holder = new Holder.Reference<>();

    private EntityType(String path, float height) {
        this.id = Identifier.withDefaultNamespace(path);
        this.height = height;
    }

    public static Identifier getKey(EntityType<?> type) {
        return type.id;
    }

    public float getHeight() {
        return height;
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }
}
