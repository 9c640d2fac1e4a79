package com.ralralix.chesthacker.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class NexusScreen extends Screen { // SKELETON
    public NexusScreen(ItemStack tool) { super(Component.m_237113_("")); }
}
