/*
 * Builds a hostile mob whose goal list tries a remote chest hack first, then local stealing, then
 * melee. Its target goals fight back first and otherwise seek the nearest player. The server-side
 * constructor creates its identity, and loading replaces it with saved values. Stolen stacks
 * arrive through addStolenItem, travel through the save tag, and are dropped and cleared on death
 * on the server. The public stun counter drops by one on each tick, after the parent tick runs.
 */
package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.entity.ai.RemoteHackChestGoal;
import com.ralralix.chesthacker.entity.ai.StealFromChestGoal;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Hostile hacker that raids nexus chests remotely and steals from nearby containers. Its UUID and
 * alias are fixed at spawn and saved; the stacks it steals are kept, saved and dropped at death.
 */
public class EnemyHackerEntity extends Monster {
    /** Ticks left of a stun; counts down each tick, and RemoteHackChestGoal does not start meanwhile. */
    public int stunCooldown = 0;
    /**
     * Stays null on the client side, because only the server-side constructor assigns it. Saving
     * skips it while it is null.
     */
    private UUID hackerUUID;
    private String hackerAlias = "";
    /**
     * Filled by addStolenItem and by loading, and emptied after the death drop.
     */
    private final List<ItemStack> stolenItems = new ArrayList<>();

    public EnemyHackerEntity(EntityType<? extends EnemyHackerEntity> type, Level level) {
        super(type, level);
        // Only the server side rolls an identity. A client-side copy keeps a null UUID and an
        // empty alias, because this class does not sync them.
        if (!level.f_46443_) {
            hackerUUID = UUID.randomUUID();
            // Takes the first four characters of the UUID text in upper case. For example, a UUID
            // starting 3f9a gives Anon-3F9A.
            hackerAlias = "Anon-" + hackerUUID.toString().substring(0, 4).toUpperCase();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Lower numbers win: the remote hack (arguments 32 and 200) is preferred over stealing at
        // 2 and melee at 3.
        f_21345_.m_25352_(1, new RemoteHackChestGoal(this, 32, 200));
        f_21345_.m_25352_(2, new StealFromChestGoal(this));
        f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Never goes below zero. A value of 40 reaches 0 after 40 ticks, and only then can the
        // remote hack start again.
        if (stunCooldown > 0) stunCooldown--;
    }

    /** One tier per 20 max health plus one per 8 attack damage, at most 3: the defaults give 2. */
    public int getHackerTier() {
        // The cast truncates the sum, not each term. With 30 health and 4 damage, 1.5 + 0.5 gives
        // 2, where truncating each term would give 1. With 60 and 8, 3 + 1 gives 4, which is
        // capped to 3.
        return Math.min(3, (int) (m_21233_() / 20.0 + m_21133_(Attributes.f_22281_) / 8.0));
    }

    public void addStolenItem(ItemStack stack) {
        // Empty stacks are skipped, so the list and the death drop never hold one. The list stores
        // the result of m_41777_, not the argument itself.
        if (!stack.m_41619_()) stolenItems.add(stack.m_41777_());
    }

    public UUID getHackerUUID() { return hackerUUID; }

    public String getHackerAlias() { return hackerAlias; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // A tag written while the UUID is null has no HackerUUID key, so loading that tag leaves
        // the field unchanged.
        if (hackerUUID != null) tag.m_128362_("HackerUUID", hackerUUID);
        tag.m_128359_("HackerAlias", hackerAlias);
        // Writes one compound per stack in list order, so loading restores the same order.
        ListTag list = new ListTag();
        for (ItemStack stack : stolenItems) list.add(stack.m_41739_(new CompoundTag()));
        tag.m_128365_("StolenItems", list);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only when present, so a tag without it keeps the constructor's value.
        if (tag.m_128403_("HackerUUID")) hackerUUID = tag.m_128342_("HackerUUID");
        if (tag.m_128441_("HackerAlias")) hackerAlias = tag.m_128461_("HackerAlias");
        // Clearing first makes loading replace the list rather than add to it, even when loading
        // into an entity that already holds stacks.
        stolenItems.clear();
        ListTag list = tag.m_128437_("StolenItems", 10);
        for (int i = 0; i < list.size(); i++) stolenItems.add(ItemStack.m_41712_(list.m_128728_(i)));
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // Drops only on the server side, after the parent death handling. Clearing afterwards
        // stops a second call from dropping the same stacks again.
        if (!m_9236_().f_46443_) {
            stolenItems.forEach(this::m_19983_);
            stolenItems.clear();
        }
    }
}
