/*
 * Plain item with no behavior beyond the base Item class.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class LogicBombItem extends Item {

    public LogicBombItem(Properties properties) {
        super(properties);
    }
}
