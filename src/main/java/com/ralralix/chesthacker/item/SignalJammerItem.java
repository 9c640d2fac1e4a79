package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class SignalJammerItem extends Item {

    public SignalJammerItem(Properties properties) {
        super(properties);
    }
}
