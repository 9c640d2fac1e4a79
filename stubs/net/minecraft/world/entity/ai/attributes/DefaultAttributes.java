// Stand-in for Minecraft's DefaultAttributes (not the real class): each living type's attribute supplier; the loader adds the mod's through put().
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        AttributeSupplier monster = Mob.m_21552_().m_22268_(Attributes.f_22281_, 3.0).m_22265_();
        for (EntityType<?> type : List.of(EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20493_)) SUPPLIERS.put(type, monster);
        SUPPLIERS.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22265_());
    }

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
