/*
 * Plain item that adds no behavior to the base Item class.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class AntivirusItem extends Item {

    public AntivirusItem(Properties properties) {
        super(properties);
    }
}
