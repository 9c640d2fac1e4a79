/*
 * Plain item, adding no behavior to the base Item class.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class LockpickItem extends Item {

    public LockpickItem(Properties properties) {
        super(properties);
    }
}
