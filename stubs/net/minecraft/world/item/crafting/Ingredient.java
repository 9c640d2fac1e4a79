// Stand-in for Minecraft's Ingredient (not the real class): the items that match a recipe slot.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.ItemLike;

public class Ingredient {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(items); }
}
