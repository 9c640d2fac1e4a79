package com.ralralix.chesthacker.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class MineralPickerScreen extends Screen { // SKELETON
    public MineralPickerScreen(int range, ItemStack tool) { super(Component.m_237113_("")); }
}
