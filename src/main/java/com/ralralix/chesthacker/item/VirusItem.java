package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class VirusItem extends Item {

    public VirusItem(Properties properties) {
        super(properties);
    }
}
