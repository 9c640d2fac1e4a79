// Stand-in for Minecraft's ChestMenu (not the real class): rows of 9 container slots, then the player's 27 and hotbar 9 (no screen positions).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        if (container.m_6643_() < rows * 9) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + rows * 9);
        this.container = container;
        for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i, 0, 0));
        for (int i = 9; i < 36; i++) m_38897_(new Slot(playerInventory, i, 0, 0));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(playerInventory, i, 0, 0));
    }

    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }

    // Stand-in: no shift-click moving.
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
