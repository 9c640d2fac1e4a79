/*
 * Defines an EnemyHackerEntity subclass with fixed hacker tier 2 and its own attributes, goals and
 * sounds. InfectChestGoal ranks above melee. Besides retaliating, it also targets the nearest
 * player.
 */
package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.entity.ai.InfectChestGoal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ScriptKiddieEntity extends EnemyHackerEntity {

    public ScriptKiddieEntity(EntityType<? extends EnemyHackerEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public int getHackerTier() {
        // Fixed at 2 for every instance; nothing in this class stores or changes it.
        return 2;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets three attributes and leaves f_22284_ unset, which RansomwareDistributorEntity does
        // set.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // FleeSunGoal at 1 outranks InfectChestGoal at 2 and melee at 3 whenever it can run.
        f_21345_.m_25352_(1, new FleeSunGoal(this, 1.2D));
        f_21345_.m_25352_(2, new InfectChestGoal(this));
        f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true argument requires line of sight to a player. HurtByTargetGoal at priority 1
        // wins, so a mob that hurt it is chosen over the nearest player.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12615_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12646_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12645_;
    }
}
