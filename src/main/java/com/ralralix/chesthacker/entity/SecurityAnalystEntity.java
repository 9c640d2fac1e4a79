/*
 * Defines a merchant mob that panics, avoids three hostile entity types, and sells five mod items
 * for stacks of f_42616_. On the server, a main-hand interaction opens the trade screen while no
 * player is trading. m_7604_ appends the offers, and each completed trade plays a sound. It
 * produces no offspring, and m_6673_ returns true for one specific source from the level's damage
 * sources.
 */
package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class SecurityAnalystEntity extends AbstractVillager {

    public SecurityAnalystEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22284_, 2.0);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // PanicGoal at 1 outranks the three avoid goals at 2.
        f_21345_.m_25352_(1, new PanicGoal(this, 1.5));
        
        // Keep away from hostile hackers
        f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, EnemyHackerEntity.class, 12.0f, 1.3, 1.5));
        // All three avoid goals share priority 2 and the same values: they react within 12 blocks
        // and move at 1.3 when far and 1.5 when near.
        f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CyberAssassinEntity.class, 12.0f, 1.3, 1.5));
        f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, BotmasterEntity.class, 12.0f, 1.3, 1.5));

        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_7604_() {
        // Appends to the list that m_6616_ returns; the list is not cleared first.
        MerchantOffers offers = this.m_6616_();
        // The MerchantOffer arguments are cost, result, max uses, XP and price multiplier. For
        // example, 3 of f_42616_ buys one ANTIVIRUS_ITEM, up to 12 times, for 5 XP.
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 3), new ItemStack(ModItems.ANTIVIRUS_ITEM.get(), 1), 12, 5, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 5), new ItemStack(ModItems.NEURAL_OVERRIDE_ITEM.get(), 2), 8, 5, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 8), new ItemStack(ModItems.CYBER_HOUND_CORE_ITEM.get(), 1), 4, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 8), new ItemStack(ModItems.DRONE_CONTROLLER_ITEM.get(), 1), 4, 10, 0.05f));
        // This is the costliest offer: 10 of f_42616_ for one CYBER_HELMET, with only 2 uses and
        // 20 XP.
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 10), new ItemStack(ModItems.CYBER_HELMET.get(), 1), 2, 20, 0.05f));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Interaction fires once per hand. Checking only MAIN_HAND opens the trade screen once
        // rather than twice; while a player trades, nobody else takes the screen over.
        if (!this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND && this.m_6084_() && !this.m_35306_()) {
            // Records the trading player before the screen opens. The m_35306_ check above relies
            // on this to turn away interactions while the player trades.
            this.m_7189_(player);
            this.m_45301_(player, Component.m_237115_("entity.chesthacker.security_analyst"), 1);
            this.m_5496_(SoundEvents.f_12508_, 1.0f, 1.0f);
            // The server path returns SUCCESS. Every other case, including all calls where
            // f_46443_ is true, returns PASS without calling the parent.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    @Override
    public SoundEvent m_7596_() {
        // The same sound is played on each completed trade in m_8058_.
        return SoundEvents.f_12509_;
    }

    @Override
    public void m_8058_(MerchantOffer offer) {
        this.m_5496_(SoundEvents.f_12509_, 1.0f, 1.0f);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Returning null means no child is produced with any partner.
        return null;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // The source is compared by identity with the one returned by m_269425_. Every other
        // source falls back to the parent's answer.
        if (source == this.m_9236_().m_269111_().m_269425_()) {
            return true;
        }
        return super.m_6673_(source);
    }
}
