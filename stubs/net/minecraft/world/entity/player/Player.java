// Stand-in for Minecraft's Player (not the real class): a named player with an inventory (hands and armour read it), a creative flag, the open menu, and the messages it was shown.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    @Nullable public AbstractContainerMenu f_36096_;
    public boolean creative;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return creative; }
    @Override public String m_6302_() { return name; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // This stub gives the dropped item no throw motion or pickup delay and ignores
        // includeThrowerName. Minecraft sets all three.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }

    /**
     * Unlike Minecraft, this stub does not restore a creative player's used-up count or clear an
     * emptied hand afterwards.
     */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_() || stack.m_41619_() || !(entity instanceof LivingEntity living)) return result;
        return stack.m_41720_().m_6880_(stack, this, living, hand);
    }

    private int slotOf(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35977_;
            case OFFHAND -> 40;
            default -> 34 + slot.ordinal();
        };
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return inventory.m_8020_(slotOf(slot)); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slotOf(slot), stack); }
}
