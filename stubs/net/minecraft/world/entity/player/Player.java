// Stand-in for Minecraft's Player (not the real class): a named player with an inventory (hands and armour read
// it), a settable creative flag, the open menu, and a record of the messages it was shown.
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
    // Real: the inventory menu when nothing else is open; here null then.
    @Nullable public AbstractContainerMenu f_36096_;
    // Stand-in state: whether the player is in creative mode, and every message m_5661_ showed it.
    public boolean creative;
    public final List<Component> messages = new ArrayList<>();

    // Stand-in constructor: the real one takes a position, angle and GameProfile. The UUID is the offline-mode one.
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
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    public void m_6915_() { f_36096_ = null; }

    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) return result;
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            result = stack.m_41720_().m_6880_(stack, this, living, hand);
            if (result.m_19077_()) return result;
        }
        return InteractionResult.PASS;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }
}
