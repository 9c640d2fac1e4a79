// Stand-in for Minecraft's SimpleContainer (not the real class): a plain list of slots.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    @Override public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = m_8020_(slot).m_41620_(count);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }
    /**
     * The game's SimpleContainer cuts the stack down to the container's max stack size here; this
     * stub stores any count.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }
    @Override public void m_6211_() { Collections.fill(items, ItemStack.f_41583_); m_6596_(); }
}
