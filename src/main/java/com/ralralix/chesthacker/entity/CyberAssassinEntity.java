/*
 * Defines a fast melee monster that fights back first and otherwise seeks the nearest player it
 * can see. Its melee goal runs at 1.3 speed with the flag that makes MeleeAttackGoal keep
 * following a target it cannot see.
 */
package com.ralralix.chesthacker.entity;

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
import net.minecraft.world.level.Level;

/**
 * Fast hostile melee mob that goes for the nearest visible player.
 */
public class CyberAssassinEntity extends Monster {

    public CyberAssassinEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * The same four attributes as BotmasterEntity in the same order, at 30, 0.35, 7 and 2: faster,
     * with a higher third value and a lower fourth.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * Floating at 0 outranks melee at 2. Strolling and looking around, at 5 to 7, give way
     * whenever melee runs.
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, true));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Sits at priority 2, behind retaliation, so an attacker that hurt it is chosen over the
        // nearest player. The true argument requires line of sight.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
