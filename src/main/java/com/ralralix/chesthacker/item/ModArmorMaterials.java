/*
 * Supplies armor stats per slot by indexing arrays with the slot type's ordinal, and scales
 * durability by a per-material multiplier. A new constant needs a four-entry protection array in
 * the same order as ArmorItem.Type.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor materials of the mod. CYBER is the material of the four cyber armor pieces.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * A multiplier of 33 gives 363 to 528 durability per piece (11×33 up to 16×33). Its
     * enchantment value is 15, toughness 2 and knockback resistance 0.1.
     */
    CYBER("cyber", 33, new int[] {3, 8, 6, 3}, 15, 2.0f, 0.1f);

    // Durability per piece is the base of its slot times the material multiplier.
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For example, the second slot gives 16 × 33 = 528.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Indexed by ordinal, so the array needs one entry per slot type, in enum order.
        return protection[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_271165_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42415_);
    }

    @Override
    public String m_6082_() {
        // Prefixes the mod namespace to the material name, giving chesthacker:cyber for CYBER.
        return "chesthacker:" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
