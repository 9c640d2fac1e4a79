// Stand-in for Minecraft's AttributeMap (not the real class): an entity's attribute instances, made from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, supplier::createInstance);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        return instance != null ? instance.m_22135_() : supplier.m_22245_(attribute);
    }
}
