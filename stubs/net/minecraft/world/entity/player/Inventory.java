// Stand-in for Minecraft's Inventory (not the real class): a player's 36 item slots, then 4 armour slots (36-39) and the offhand (40).
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    private final List<ItemStack> armourAndOffhand = new ArrayList<>(Collections.nCopies(5, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        List<Integer> order = new ArrayList<>(List.of(f_35977_, 40));
        for (int i = 0; i < f_35974_.size(); i++) order.add(i);
        for (int slot : order) {
            ItemStack there = m_8020_(slot);
            if (!there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                int n = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
                if (n > 0) {
                    there.m_41769_(n);
                    stack.m_41774_(n);
                }
            }
        }
        // Unlike Minecraft, a stack placed in a free slot gets no pop animation time in this stub.
        for (int free; !stack.m_41619_() && (free = m_36062_()) >= 0; ) f_35974_.set(free, stack.m_41620_(stack.m_41741_()));
        if (!stack.m_41619_() && f_35978_.m_7500_()) stack.m_41764_(0);
        return stack.m_41613_() < before;
    }

    private List<ItemStack> listFor(int slot) { return slot < 36 ? f_35974_ : armourAndOffhand; }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return f_35974_.stream().allMatch(ItemStack::m_41619_) && armourAndOffhand.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return listFor(slot).get(slot % 36); }
    @Override public ItemStack m_7407_(int slot, int count) { return m_8020_(slot).m_41620_(count); }
    @Override public void m_6836_(int slot, ItemStack stack) { listFor(slot).set(slot % 36, stack); }

    @Override
    public void m_6211_() {
        Collections.fill(f_35974_, ItemStack.f_41583_);
        Collections.fill(armourAndOffhand, ItemStack.f_41583_);
    }
}
