package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class SpywareItem extends Item {

    public SpywareItem(Properties properties) {
        super(properties);
    }
}
