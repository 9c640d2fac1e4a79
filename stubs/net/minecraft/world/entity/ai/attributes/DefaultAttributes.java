// Stand-in for Minecraft's DefaultAttributes (not the real class): each living type's attribute supplier; the
// loader adds the mod's from EntityAttributeCreationEvent through the stand-in put().
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        AttributeSupplier monster = Mob.m_21552_().m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22279_, 0.23).m_22265_();
        SUPPLIERS.put(EntityType.f_20501_, monster);
        SUPPLIERS.put(EntityType.f_20524_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25).m_22266_(Attributes.f_22281_).m_22265_());
        SUPPLIERS.put(EntityType.f_20493_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22277_, 12.0)
                .m_22268_(Attributes.f_22276_, 24.0).m_22268_(Attributes.f_22281_, 5.0).m_22265_());
        SUPPLIERS.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22265_());
    }

    @Nullable
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }


    // Stand-in: what Forge's EntityAttributeCreationEvent feeds in.
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
