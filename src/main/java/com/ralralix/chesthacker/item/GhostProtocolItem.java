/*
 * Plain item with no behavior beyond the base Item class.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class GhostProtocolItem extends Item {

    public GhostProtocolItem(Properties properties) {
        super(properties);
    }
}
