package com.ralralix.chesthacker.client;

import com.ralralix.chesthacker.client.gui.BasicCyberdeckScreen;
import com.ralralix.chesthacker.client.gui.MercenaryScreen;
import com.ralralix.chesthacker.client.gui.MineralPickerScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

/**
 * Opens the mod's screens. Only reached through DistExecutor on the client, so a server never loads
 * client classes.
 */
public class ClientScreens {
    public static void openMineralPicker(int range, ItemStack tool) {
        Minecraft.m_91087_().m_91152_(new MineralPickerScreen(range, tool));
    }

    public static void openBasicCyberdeck(ItemStack deck) {
        Minecraft.m_91087_().m_91152_(new BasicCyberdeckScreen(deck));
    }

    public static void openMercenary(int entityId, int tier) {
        Minecraft.m_91087_().m_91152_(new MercenaryScreen(entityId, tier));
    }
}
