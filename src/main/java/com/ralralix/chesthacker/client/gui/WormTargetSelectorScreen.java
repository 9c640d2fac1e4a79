package com.ralralix.chesthacker.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class WormTargetSelectorScreen extends Screen { // SKELETON
    public WormTargetSelectorScreen(ItemStack tool) { super(Component.m_237113_("")); }
}
