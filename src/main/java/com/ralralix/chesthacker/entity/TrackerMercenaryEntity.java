/*
 * Defines a hireable melee mob whose tier is kept in synced entity data so that both sides can
 * read it. The server-side constructor rolls the tier, and the data definition gives clients a
 * default of 1. Saving and loading carry the tier across reloads, clamped on load. A main-hand
 * click opens the contract screen on the client with the entity id and tier. startHunt later gives
 * it the target that its melee goal pursues.
 */
package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.client.ClientScreens;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Hireable hunter. Right click opens its contract screen on the client; MercenaryHuntPacket then
 * sets it on a target. Its tier, 1 to 3, is picked at spawn, saved and synced so the screen shows it.
 */
public class TrackerMercenaryEntity extends Monster {
    /**
     * A synced key: a value set on the server reaches clients, which lets getTier feed the
     * contract screen.
     */
    private static final EntityDataAccessor<Integer> TIER =
            SynchedEntityData.m_135353_(TrackerMercenaryEntity.class, EntityDataSerializers.f_135028_);

    public TrackerMercenaryEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Server-side only. It adds one to a random draw bounded by 3, giving 1 to 3, and
        // overwrites the default of 1 defined in the synced data.
        if (!level.f_46443_) f_19804_.m_135381_(TIER, 1 + f_19796_.m_188503_(3));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The key has to be defined with a default before any set call. Clients read 1 until the
        // server's value arrives.
        f_19804_.m_135372_(TIER, 1);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee at priority 1, with the flag to keep chasing an unseen target. There is no
        // player-seeking target goal, so it attacks only a target set by startHunt or by
        // retaliation.
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * Reads the synced value, so it returns the server's roll on either side.
     */
    public int getTier() { return f_19804_.m_135370_(TIER); }

    /** Sets the target; the melee goal then chases it down. */
    public void startHunt(ServerPlayer employer, LivingEntity target) {
        m_6710_(target);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Off-hand clicks pass, so only the main-hand call opens the screen and it opens once per
        // click.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // The click runs on both sides; the player's own side opens the contract screen.
        boolean client = player.m_9236_().f_46443_;
        // DistExecutor keeps the client screen class from being loaded on a dedicated server.
        if (client) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScreens.openMercenary(m_19879_(), getTier()));
        return InteractionResult.m_19078_(client);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written from the synced value, so the saved tier matches what clients display.
        tag.m_128405_("MercenaryTier", getTier());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Clamped into 1 to 3, so a stored 5 becomes 3. Without the key, the constructor's roll
        // stands.
        if (tag.m_128441_("MercenaryTier")) f_19804_.m_135381_(TIER, Math.max(1, Math.min(3, tag.m_128451_("MercenaryTier"))));
    }
}
