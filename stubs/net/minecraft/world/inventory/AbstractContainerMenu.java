// Stand-in for Minecraft's AbstractContainerMenu (not the real class): a menu id, its type and its slots; closing it hands a container back to the player.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) { }

    // Stand-in: the container's stacks go back into a server player's inventory.
    protected void m_150411_(Player player, Container container) {
        if (!(player instanceof ServerPlayer)) return;
        for (int i = 0; i < container.m_6643_(); i++) player.m_36356_(container.m_8016_(i));
    }

    public abstract ItemStack m_7648_(Player player, int index);
}
