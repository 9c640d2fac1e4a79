/*
 * Plain item with no behavior beyond the base Item class.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class BruteForceItem extends Item {

    public BruteForceItem(Properties properties) {
        super(properties);
    }
}
