// Stand-in for Minecraft's ChestBlockEntity (not the real class): a 27-slot container (not saved here); offers Forge's item handler capability through InvWrapper and opens a 3-row chest menu.
package net.minecraft.world.level.block.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * Slots are not written to or read from tags here; the game's chest saves its items.
 */
public class ChestBlockEntity extends BlockEntity implements Container, MenuProvider {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.f_41583_));
    private LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> new InvWrapper(this));

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58918_, pos, state); }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int count) { return items.get(slot).m_41620_(count); }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void m_6211_() { Collections.fill(items, ItemStack.f_41583_); }

    @Override public Component m_5446_() { return Component.m_237115_("container.chest"); }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new ChestMenu(MenuType.f_39959_, id, inventory, this, 3);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Wraps only this chest; Forge's chest gives one handler over both halves of a double
        // chest.
        if (cap == ForgeCapabilities.ITEM_HANDLER && !m_58901_()) return itemHandler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        itemHandler.invalidate();
    }

    @Override
    public void m_6339_() {
        super.m_6339_();
        itemHandler = LazyOptional.of(() -> new InvWrapper(this));
    }
}
