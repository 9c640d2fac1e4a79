// Stand-in for Minecraft's Mob (not the real class): goal and target selectors (run by tick() on the server), navigation, look control and target.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this, m_9236_());
    @Nullable private LivingEntity target;
    private final Set<EquipmentSlot> guaranteedDrops = EnumSet.noneOf(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() { }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_(); }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    public void m_21508_(EquipmentSlot slot) { guaranteedDrops.add(slot); }

    // Stand-in: of the equipment, only the guaranteed drops are saved, and they are dropped at death.
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        for (EquipmentSlot slot : guaranteedDrops) tag.m_128365_("Guaranteed" + slot, m_6844_(slot).m_41739_(new CompoundTag()));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!tag.m_128441_("Guaranteed" + slot)) continue;
            m_8061_(slot, ItemStack.m_41712_(tag.m_128469_("Guaranteed" + slot)));
            m_21508_(slot);
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        for (EquipmentSlot slot : guaranteedDrops) if (!m_6844_(slot).m_41619_()) m_19983_(m_6844_(slot));
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // This stub only returns spawnData. Minecraft's version also rolls a follow-range bonus
        // and left-handedness.
        return spawnData;
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Unlike Minecraft, this stub skips lead handling and the spawn-egg check before m_6071_.
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Nullable protected SoundEvent m_7515_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            // Both selectors pick goals every tick in this stub. Minecraft re-selects only every
            // other tick and just ticks running goals in between.
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            navigation.m_7638_();
        }
    }
}
