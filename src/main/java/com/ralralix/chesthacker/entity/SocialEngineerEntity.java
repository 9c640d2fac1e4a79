/*
 * Defines a Monster subclass with no attack or target goals. The first player to interact with it
 * is robbed or hurt, and then the mob speeds up. A saved one-time flag gates this. On the first
 * server-side interaction, the mob takes the player's main-hand stack into its own main hand, or
 * deals 4 damage if that hand is empty. It then gives the player three effects, gives itself a
 * speed effect and calls m_6703_ with the player. A disguise number from the constructor is saved
 * and copied into synced data on load and every 20 ticks, and getDisguiseType reads it from there.
 */
package com.ralralix.chesthacker.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SocialEngineerEntity extends Monster {
    /**
     * Set true on the first server-side interaction and never reset in this class. It also
     * switches the ambient sound.
     */
    private boolean hasStolen = false;
    /**
     * This is server-side state. It reaches the synced DISGUISE_ID only through the tick and load
     * methods.
     */
    private int disguiseType = 0;

    public SocialEngineerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 15;
        if (!level.f_46443_) {
            // m_188503_(2) yields 0 or 1. The draw only runs when f_46443_ is false, so elsewhere
            // the field stays 0 and getDisguiseType relies on the synced value.
            this.disguiseType = f_19796_.m_188503_(2); // Random disguise
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The goals here only move and look. In this class, the interaction's m_6703_ call is the
        // only place that hands a player to the mob.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The flag is set before anything else, so each engineer acts at most once. Later
        // interactions, and all calls where f_46443_ is true, go to the parent.
        if (!this.m_9236_().f_46443_ && !this.hasStolen) {
            this.hasStolen = true;
            
            // Simular engaño y robo
            // The held stack is copied before the main hand is overwritten. The damage branch only
            // runs when the hand is empty.
            if (!player.m_21205_().m_41619_()) {
                ItemStack stolen = player.m_21205_().m_41777_();
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                // Kept in the engineer's hand: saved with it and dropped when it dies.
                this.m_8061_(EquipmentSlot.MAINHAND, stolen);
                this.m_21508_(EquipmentSlot.MAINHAND);
            } else {
                // Si no tiene nada en la mano, al menos lo daña (ataque sorpresa)
                player.m_6469_(this.m_9236_().m_269111_().m_269425_(), 4.0F);
            }

            // Dar efectos negativos tras el "engaño"
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
            // Durations are in ticks, so 100 is 5 seconds at 20 ticks per second. This effect uses
            // amplifier 2, its third level, while the other two use 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
            
            player.m_5661_(Component.m_237113_("§c[Ingeniero Social] §7¡Gracias por tu confianza, novato!"), false);
            
            this.m_5496_(SoundEvents.f_12549_, 1.0F, 1.0F);
            
            // Aumentar velocidad forzosamente para escapar
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 2));
            
            // This runs after the speed effect is applied. The result is SUCCESS whichever branch
            // was taken.
            this.m_6703_(player);
            
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Reads the synced value rather than disguiseType, so either side can call it. It is 0 until
     * the server sets a value.
     */
    public int getDisguiseType() { return this.f_19804_.m_135370_(DISGUISE_ID); }
    /**
     * An accessor made with m_135353_ must be defined in m_8097_ before it is read or set.
     */
    private static final EntityDataAccessor<Integer> DISGUISE_ID = 
        SynchedEntityData.m_135353_(SocialEngineerEntity.class, EntityDataSerializers.f_135028_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts at 0. The real choice arrives through load or the 20-tick refresh.
        this.f_19804_.m_135372_(DISGUISE_ID, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("HasStolen", this.hasStolen);
        compound.m_128405_("DisguiseType", this.disguiseType);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without HasStolen reads as false, so such an entity can act again.
        this.hasStolen = compound.m_128471_("HasStolen");
        // Only a present key overrides the constructor's random choice, and it is synced at once
        // rather than at the next 20-tick refresh.
        if (compound.m_128441_("DisguiseType")) {
            this.disguiseType = compound.m_128451_("DisguiseType");
            this.f_19804_.m_135381_(DISGUISE_ID, this.disguiseType);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Every 20 ticks the server copies disguiseType into the synced data, so the value is
        // refreshed on each tick count divisible by 20.
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 20 == 0) {
            this.f_19804_.m_135381_(DISGUISE_ID, this.disguiseType);
        }
    }

    public boolean hasStolen() { return hasStolen; }

    /**
     * The ambient sound changes once hasStolen is true.
     */
    @Override
    protected SoundEvent m_7515_() { return hasStolen ? SoundEvents.f_12548_ : SoundEvents.f_12503_; }

    @Override
    protected SoundEvent m_7975_(DamageSource src) { return SoundEvents.f_12506_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12505_; }
}
