/*
 * Plain item with no behavior beyond the base Item class.
 */
package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class MirrorVirusItem extends Item {

    public MirrorVirusItem(Properties properties) {
        super(properties);
    }
}
