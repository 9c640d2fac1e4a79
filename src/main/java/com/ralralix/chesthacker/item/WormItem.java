package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class WormItem extends Item { // SKELETON
    public WormItem(Properties properties) { super(properties); }
}
