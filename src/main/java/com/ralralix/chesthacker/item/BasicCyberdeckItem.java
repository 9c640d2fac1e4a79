package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class BasicCyberdeckItem extends Item { // SKELETON
    public BasicCyberdeckItem(Properties properties) { super(properties); }
}
