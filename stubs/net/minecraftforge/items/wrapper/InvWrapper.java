// Stand-in for Forge's InvWrapper (not the real class): a Container seen as an item handler (extraction is never simulated).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override public int getSlots() { return inv.m_6643_(); }
    @Override public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }

    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return inv.m_7407_(slot, amount); }
}
