/*
 * Defines a hostile mob with a tier clamped to 1..3 and a UUID, and saves both. The UUID is
 * created in the constructor when f_46443_ is false. The tier sets two attribute base values and
 * refills health, so loading puts the saved health back after the tier is applied. The goals put
 * RansomwareDeployGoal, built with 48, ahead of melee. On the server, while it has no target,
 * every tick count divisible by 120 reapplies a 140-tick effect. When a player is the cause of its
 * death, that player gets a chat message.
 */
package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.entity.ai.RansomwareDeployGoal;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class RansomwareDistributorEntity extends Monster {

    /**
     * Stays null where f_46443_ is true until a load assigns it. The save method skips it while it
     * is null.
     */
    private UUID distributorUUID;
    /**
     * Starts at 1 without the attribute changes the setter makes. createAttributes already uses
     * tier 1 values.
     */
    private int tier = 1;

    public RansomwareDistributorEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        if (!level.f_46443_) {
            distributorUUID = UUID.randomUUID();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These base values match tier 1 of the setter's formulas: 20 + 1*10 = 30 and 0.28 +
        // 1*0.04 = 0.32.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 30.0)
            .m_22268_(Attributes.f_22279_, 0.32)
            .m_22268_(Attributes.f_22281_, 3.0)
            .m_22268_(Attributes.f_22284_, 2.0);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Lower numbers take precedence, so deploying at 1 outranks melee at 2. HurtByTargetGoal
        // is the only goal in f_21346_, so no target is picked until something hurts the mob.
        f_21345_.m_25352_(1, new RansomwareDeployGoal(this, 48));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1, false));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Periodically refresh a hidden effect while it has no target
        if (!m_9236_().f_46443_ && m_5448_() == null && f_19797_ % 120 == 0) {
            // The 140-tick duration outlasts the 120-tick refresh interval by 20, so the effect
            // does not run out between refreshes. The two false flags are the ambient and
            // visibility arguments.
            m_7292_(new MobEffectInstance(MobEffects.f_19609_, 140, 0, false, false));
        }
    }

    public int getDistributorTier() { return tier; }

    public void setDistributorTier(int tier) {
        // The value is clamped to 1..3: 0 becomes 1 and 5 becomes 3. Tier 3 gives 20 + 3*10 = 50
        // and 0.28 + 3*0.04 = 0.40.
        this.tier = Math.max(1, Math.min(3, tier));
        m_21051_(Attributes.f_22276_).m_22100_(20.0 + this.tier * 10.0);
        m_21051_(Attributes.f_22279_).m_22100_(0.28 + this.tier * 0.04);
        // Sets health to the new maximum, so every call fully heals the mob. This is why the load
        // method restores the saved health afterwards.
        m_21153_(m_21233_());
    }

    public UUID getDistributorUUID() { return distributorUUID; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("DistributorTier", tier);
        // If the UUID is still null, nothing is written, and the next load creates a fresh random
        // UUID.
        if (distributorUUID != null) tag.m_128362_("DistributorUUID", distributorUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("DistributorTier")) setDistributorTier(tag.m_128451_("DistributorTier"));
        // The setter heals to full, so the saved health is put back.
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        // A tag with no stored UUID gets a new random one, which the next save then writes.
        if (tag.m_128403_("DistributorUUID")) {
            distributorUUID = tag.m_128342_("DistributorUUID");
        } else {
            distributorUUID = UUID.randomUUID();
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if (!m_9236_().f_46443_) {
            // Only when the cause's m_7639_ entity is a Player does that player receive the
            // message. Any other cause sends nothing.
            if (cause.m_7639_() instanceof Player killer) {
                killer.m_5661_(Component.m_237113_(
                    "§a[+] Distribuidor eliminado. Los cofres siguen encriptados — usa un §eItem de Fuerza Bruta §apara liberarlos."
                ), false);
            }
        }
    }

    @Override protected SoundEvent m_7515_()                   { return SoundEvents.f_12307_; }
    @Override protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12310_; }
    @Override protected SoundEvent m_5592_()                   { return SoundEvents.f_12309_; }
}
