package com.ralralix.chesthacker.client;

import net.minecraft.world.item.ItemStack;

public class ChestHighlightRenderer { // SKELETON
    public static void startRevealing(int range, ItemStack tool) { }
    public static String friendlyOreName(String id) { return id; }
}
