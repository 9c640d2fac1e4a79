/*
 * Defines a hostile mob whose goal list puts BotmasterSummonGoal, built with an argument of 48,
 * ahead of melee. Its tier is written into its saved tag and read back when loaded. Only loading
 * changes the tier, and it clamps any stored value.
 */
package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.entity.ai.BotmasterSummonGoal;

import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Hostile mob that summons waves of guards at a nexus (BotmasterSummonGoal). Its tier, 1 to 3, is
 * saved; a plain spawn is tier 1.
 */
public class BotmasterEntity extends Monster {
    /**
     * Starts at 1, and nothing in this class changes it except loading, so a fresh spawn keeps 1
     * until it is saved and read back.
     */
    private int tier = 1;

    public BotmasterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Builds on the base mob builder with four attribute values: 40, 0.28, 4 and 4.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    /**
     * Lower priority numbers win when goals compete, so summoning at 1 is preferred over melee at
     * 2. HurtByTargetGoal is its only targeting goal, so it takes a target only after something
     * hurts it.
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new BotmasterSummonGoal(this, 48));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    public int getBotmasterTier() { return tier; }

    /**
     * Writes the tier after the parent's data, so the tier survives an unload and reload.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("BotmasterTier", tier);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The tier is read only when the key is present, so a tag without it leaves the default of
        // 1. Any stored value is clamped: 0 becomes 1 and 7 becomes 3.
        if (tag.m_128441_("BotmasterTier")) tier = Math.max(1, Math.min(3, tag.m_128451_("BotmasterTier")));
    }
}
