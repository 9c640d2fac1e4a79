package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class TimeBombItem extends Item {

    public TimeBombItem(Properties properties) {
        super(properties);
    }
}
