// Stand-in for Minecraft's AttributeInstance (not the real class): one attribute's base value (no modifiers).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    // Stand-in constructor: the real one also takes an on-dirty callback.
    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public double m_22115_() { return baseValue; }
    public void m_22100_(double value) { baseValue = value; }
    public double m_22135_() { return attribute.m_6740_(baseValue); }
    public void m_22102_(AttributeInstance other) { baseValue = other.baseValue; }
}
