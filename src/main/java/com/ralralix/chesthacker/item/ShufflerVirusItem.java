package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class ShufflerVirusItem extends Item {

    public ShufflerVirusItem(Properties properties) {
        super(properties);
    }
}
