package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class HackerToolItem extends Item { // SKELETON
    private final int range;
    public HackerToolItem(Properties properties, int range) { super(properties); this.range = range; }
    public int getRange() { return range; }
}
