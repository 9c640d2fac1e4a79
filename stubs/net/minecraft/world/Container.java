// Stand-in for Minecraft's Container (not the real class): a fixed row of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    boolean m_7983_();
    ItemStack m_8020_(int slot);
    ItemStack m_7407_(int slot, int count);
    void m_6836_(int slot, ItemStack stack);
    default ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }
    default void m_6596_() { }
    default boolean m_6542_(Player player) { return true; }
    void m_6211_();
    default int m_6893_() { return 64; }
}
