package com.ralralix.chesthacker.item;

import net.minecraft.world.item.Item;

public class DroneControllerItem extends Item { // SKELETON
    public DroneControllerItem(Properties properties) { super(properties); }
}
