package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class RansomwareItem extends Item {

    public RansomwareItem(Properties properties) {
        super(properties);
    }
}
