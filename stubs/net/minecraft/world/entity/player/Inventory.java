// Stand-in for Minecraft's Inventory (not the real class): a player's 36 item slots, 4 armour and 1 offhand slot.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    private boolean canStackMore(ItemStack there, ItemStack stack) {
        return !there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41613_() < Math.min(there.m_41741_(), m_6893_());
    }

    // Puts the stack into matching stacks (selected slot, offhand, then the rest), then empty slots; the stack
    // shrinks by what went in. True when anything went in (or, in creative, always).
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        List<Integer> order = new ArrayList<>();
        order.add(f_35977_);
        order.add(40);
        for (int i = 0; i < f_35974_.size(); i++) order.add(i);
        for (int slot : order) {
            ItemStack there = m_8020_(slot);
            if (stack.m_41619_()) break;
            if (canStackMore(there, stack)) {
                int n = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
                there.m_41769_(n);
                stack.m_41774_(n);
            }
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            if (free < 0) break;
            int n = Math.min(stack.m_41613_(), stack.m_41741_());
            f_35974_.set(free, stack.m_41620_(n));
        }
        if (!stack.m_41619_() && f_35978_ != null && f_35978_.m_7500_()) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    private List<ItemStack> listFor(int[] slot) {
        for (List<ItemStack> list : compartments) {
            if (slot[0] < list.size()) return list;
            slot[0] -= list.size();
        }
        return null;
    }

    @Override public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
    @Override public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }

    @Override public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        List<ItemStack> list = slot < 0 ? null : listFor(s);
        return list == null ? ItemStack.f_41583_ : list.get(s[0]);
    }

    @Override public ItemStack m_7407_(int slot, int count) {
        ItemStack there = m_8020_(slot);
        return there.m_41619_() ? ItemStack.f_41583_ : there.m_41620_(count);
    }

    @Override public ItemStack m_8016_(int slot) {
        int[] s = {slot};
        List<ItemStack> list = slot < 0 ? null : listFor(s);
        if (list == null) return ItemStack.f_41583_;
        ItemStack old = list.get(s[0]);
        list.set(s[0], ItemStack.f_41583_);
        return old;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        int[] s = {slot};
        List<ItemStack> list = slot < 0 ? null : listFor(s);
        if (list != null) list.set(s[0], stack);
    }

    @Override public void m_6211_() { compartments.forEach(l -> Collections.fill(l, ItemStack.f_41583_)); }

    @Override public boolean m_6542_(Player player) { return f_35978_ == null || f_35978_.m_6084_(); }
}
