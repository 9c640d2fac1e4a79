package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class TrojanItem extends Item {

    public TrojanItem(Properties properties) {
        super(properties);
    }
}
