// Stand-in for Forge's InvWrapper (not the real class): a Container seen as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public Container getInv() { return inv; }

    @Override public int getSlots() { return inv.m_6643_(); }
    @Override public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    @Override public int getSlotLimit(int slot) { return inv.m_6893_(); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }

    // Fills the slot up to the stack and slot limits; returns what did not fit (the given stack is not changed).
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack inSlot = inv.m_8020_(slot);
        if (!inSlot.m_41619_() && !ItemHandlerHelper.canItemStacksStack(stack, inSlot)) return stack;
        int room = Math.min(stack.m_41741_(), getSlotLimit(slot)) - inSlot.m_41613_();
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            inv.m_6836_(slot, ItemHandlerHelper.copyStackWithSize(stack, inSlot.m_41613_() + moved));
            inv.m_6596_();
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack inSlot = inv.m_8020_(slot);
        if (amount == 0 || inSlot.m_41619_()) return ItemStack.f_41583_;
        if (simulate) return ItemHandlerHelper.copyStackWithSize(inSlot, Math.min(inSlot.m_41613_(), amount));
        ItemStack taken = inv.m_7407_(slot, Math.min(inSlot.m_41613_(), amount));
        inv.m_6596_();
        return taken;
    }
}
