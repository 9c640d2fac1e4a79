// Stand-in for Minecraft's AttributeMap (not the real class): an entity's attribute instances, made from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
    }

    @Nullable public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }
    public double m_22181_(Attribute attribute) { return instances.get(attribute).m_22135_(); }
}
