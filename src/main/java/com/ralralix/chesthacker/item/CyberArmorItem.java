/*
 * Armor item that passes material, slot type and properties straight to ArmorItem and adds
 * nothing.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class CyberArmorItem extends ArmorItem {

    public CyberArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
