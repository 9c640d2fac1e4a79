// Stand-in for Minecraft's AttributeSupplier (not the real class): a type's attributes and their default base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }

    private AttributeInstance get(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance;
    }

    public double m_22245_(Attribute attribute) { return get(attribute).m_22135_(); }
    public boolean m_22258_(Attribute attribute) { return instances.containsKey(attribute); }


    @Nullable
    AttributeInstance createInstance(Attribute attribute) {
        AttributeInstance base = instances.get(attribute);
        if (base == null) return null;
        AttributeInstance copy = new AttributeInstance(attribute);
        copy.m_22102_(base);
        return copy;
    }

    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) {
            instances.put(attribute, new AttributeInstance(attribute));
            return this;
        }

        public Builder m_22268_(Attribute attribute, double value) {
            AttributeInstance instance = new AttributeInstance(attribute);
            instance.m_22100_(value);
            instances.put(attribute, instance);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(instances); }
    }
}
