/*
 * Drives a summoning mob through a cycle against a player's Nexus: m_8036_ picks the first owned
 * Nexus in range, m_8056_ sets the wave count and paths the mob to a point 15 blocks out on its
 * own side, and m_8037_ dispatches each tick to the current phase. The phase, target position and
 * three counters are state shared across these calls; POSITION hands to COMMAND once within 20
 * blocks, and COMMAND spawns rings of equipped zombies and skeletons on a timer. RETREAT sends the
 * mob away and calls m_8041_, which returns the phase to SCAN and holds off rescanning for 1000
 * calls.
 */
package com.ralralix.chesthacker.entity.ai;

import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.block.NexusRegistry;
import com.ralralix.chesthacker.entity.BotmasterEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * BotmasterSummonGoal — Swarm AI for the Botmaster.
 *
 * 1. Scans for an owned Nexus within {@link #range} blocks.
 * 2. Broadcasts a warning to the Nexus owner.
 * 3. Moves to a position about 15 blocks from the Nexus and commands from within 20 blocks.
 * 4. Periodically spawns waves of Glitched Guards around itself.
 * 5. After the last wave it retreats, and the cycle can start again later.
 */
public class BotmasterSummonGoal extends Goal {

    /**
     * SCAN means idle between encounters; m_8045_ keeps the goal running only while the phase is
     * anything else.
     */
    private enum Phase { SCAN, POSITION, COMMAND, RETREAT }

    private final BotmasterEntity mob;
    private final int range;

    private Phase phase = Phase.SCAN;
    private BlockPos targetNexus = null;
    /**
     * Counts down once per m_8036_ call; after m_8041_ sets it to 1000, that many calls decline
     * before a rescan.
     */
    private int scanCooldown = 0;
    /**
     * Ticks left before the next wave; only decremented during COMMAND ticks.
     */
    private int waveCooldown = 0;
    private int wavesFired   = 0;
    /**
     * Set in m_8056_ to 2 plus the tier, so a tier 1 Botmaster fires 3 waves per cycle.
     */
    private int maxWaves;

    public BotmasterSummonGoal(BotmasterEntity mob, int range) {
        this.mob   = mob;
        this.range = range;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_9236_().f_46443_) return false;
        // Post-decrement: a value of 3 declines three calls, and once it is at zero or below every
        // call scans the registry.
        if (scanCooldown-- > 0) return false;
        return findTargetNexus();
    }

    @Override
    public boolean m_8045_() {
        // Ends the goal as soon as m_8041_ has put the phase back to SCAN, or when the mob fails
        // its m_6084_ check.
        return phase != Phase.SCAN && !mob.m_9236_().f_46443_ && mob.m_6084_();
    }

    @Override
    public void m_8056_() {
        phase         = Phase.POSITION;
        waveCooldown  = 60;
        wavesFired    = 0;
        maxWaves      = 2 + mob.getBotmasterTier(); // more waves at higher tiers

        // Warn the owner
        notifyOwner("§4[⚠ BOTMASTER] §cUn Botmaster ha sido detectado cerca de tu Nexo. ¡Está invocando una horda!");

        // Navigate to a long-range position on the mob's side of the Nexus
        double dx = mob.m_20185_() - targetNexus.m_123341_();
        double dz = mob.m_20189_() - targetNexus.m_123343_();
        // Unit vector from the Nexus toward the mob, scaled to 15: a mob at x=30, z=0 with the
        // Nexus at the origin is sent to x=15, z=0.
        double len = Math.sqrt(dx * dx + dz * dz);
        // A mob on the Nexus column gives a zero length; forcing 1 avoids dividing by zero and
        // targets the Nexus itself.
        if (len < 0.01) len = 1;
        double cmdX = targetNexus.m_123341_() + (dx / len) * 15;
        double cmdZ = targetNexus.m_123343_() + (dz / len) * 15;
        // Paths at the Nexus's y level, not the mob's.
        mob.m_21573_().m_26519_(cmdX, targetNexus.m_123342_(), cmdZ, 1.1);
    }

    @Override
    public void m_8037_() {
        if (mob.m_9236_().f_46443_) return;

        switch (phase) {
            case POSITION -> tickPosition();
            case COMMAND  -> tickCommand();
            case RETREAT  -> tickRetreat();
        }
    }

    @Override
    public void m_8041_() {
        // The escape path outlives the reset from tickRetreat and the goal selector's stop after it.
        if (phase != Phase.RETREAT && phase != Phase.SCAN) mob.m_21573_().m_26573_();
        phase = Phase.SCAN;
        targetNexus = null;
        // Also the reset after every retreat, so each new cycle waits out these 1000 declining
        // m_8036_ calls.
        scanCooldown = 1000;
    }

    // ── Phase ticks ───────────────────────────────────────────────────────────

    private void tickPosition() {
        // Ends the cycle if the target has been cleared.
        if (targetNexus == null) { m_8041_(); return; }
        double dist = mob.m_20275_(
            targetNexus.m_123341_() + 0.5, targetNexus.m_123342_(), targetNexus.m_123343_() + 0.5);

        // If close enough, switch to command phase
        if (dist < 400) { // within 20 blocks
            phase = Phase.COMMAND;
            // Stops the path toward the 15-block point, so the mob commands from wherever it is
            // inside 20 blocks.
            mob.m_21573_().m_26573_();
        }
    }

    private void tickCommand() {
        // With waveCooldown starting at 60, the first wave fires on the 61st COMMAND tick; later
        // waves follow 121 ticks apart.
        if (waveCooldown-- > 0) return;

        // Checked only after the cooldown expires, so the retreat comes a full 120-tick wait after
        // the final wave.
        if (wavesFired >= maxWaves) {
            // Retreat after last wave
            phase = Phase.RETREAT;
            return;
        }

        spawnWave();
        wavesFired++;
        waveCooldown = 120; // ~6 seconds between waves

        notifyOwner("§c[BOTMASTER] §7Oleada §e" + wavesFired + "§7/§e" + maxWaves + " §7desplegada. ¡Defiéndete!");
    }

    /**
     * Runs for a single tick: it sets the escape path and ends the cycle in the same call.
     */
    private void tickRetreat() {
        if (targetNexus == null) { m_8041_(); return; }

        // Move away from Nexus to repeat the cycle
        double dx = mob.m_20185_() - targetNexus.m_123341_();
        double dz = mob.m_20189_() - targetNexus.m_123343_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 0.01) len = 1;
        // The escape point lies 50 blocks beyond the mob's current position, along the line
        // pointing away from the Nexus.
        double escX = mob.m_20185_() + (dx / len) * 50;
        double escZ = mob.m_20189_() + (dz / len) * 50;
        // Sets the mob's f_22279_ attribute to 0.6 before pathing at speed 1.5.
        mob.m_21051_(Attributes.f_22279_)
           .m_22100_(0.6);
        mob.m_21573_().m_26519_(escX, mob.m_20186_(), escZ, 1.5);

        notifyOwner("§7[Botmaster] El Botmaster se está retirando. §eElimina a sus guardias restantes.");
        // With the phase still RETREAT, m_8041_ leaves the new path in place, switches to SCAN so
        // m_8045_ ends the goal, and starts the 1000-call scan cooldown.
        m_8041_(); // resets so new cycle begins
    }

    // ── Spawn helper ─────────────────────────────────────────────────────────

    private void spawnWave() {
        // Spawning, sound and particles need a server level; otherwise the wave does nothing.
        if (!(mob.m_9236_() instanceof ServerLevel sl)) return;
        Player owner = getOwnerPlayer(sl);
        int tier = mob.getBotmasterTier();
        // Tier 2 gives 5 zombies and 2 skeletons, so step is 360/7, about 51.4 degrees.
        int zombieCount = 1 + tier * 2;
        int skelCount   = tier;

        // angle carries over from the zombie loop into the skeleton loop, so both kinds share one
        // evenly spaced circle of directions, zombies at radius 3 and skeletons at 4.5.
        double angle = 0;
        double step  = 360.0 / Math.max(1, zombieCount + skelCount);

        for (int i = 0; i < zombieCount; i++) {
            double rad = Math.toRadians(angle);
            Zombie z = new Zombie(EntityType.f_20501_, sl);
            z.m_6034_(mob.m_20185_() + Math.sin(rad) * 3, mob.m_20186_(), mob.m_20189_() + Math.cos(rad) * 3);
            // Initialised before equipTier, so the tier gear is applied after whatever m_6518_
            // sets up.
            z.m_6518_(sl, sl.m_6436_(mob.m_20183_()),
                MobSpawnType.TRIGGERED, null, null);
            equipTier(z, tier);
            // Tags each guard with a marker and the Botmaster's m_20148_ value in its persistent
            // data.
            z.getPersistentData().m_128379_("IsGlitchedGuard", true);
            z.getPersistentData().m_128362_("BotmasterOwner", mob.m_20148_());
            // Aimed at the Nexus owner only when that player is found in this level.
            if (owner != null) z.m_6710_(owner);
            sl.m_7967_(z);
            angle += step;
        }

        for (int i = 0; i < skelCount; i++) {
            double rad = Math.toRadians(angle);
            Skeleton s = new Skeleton(EntityType.f_20524_, sl);
            s.m_6034_(mob.m_20185_() + Math.sin(rad) * 4.5, mob.m_20186_(), mob.m_20189_() + Math.cos(rad) * 4.5);
            s.m_6518_(sl, sl.m_6436_(mob.m_20183_()),
                MobSpawnType.TRIGGERED, null, null);
            equipTier(s, tier);
            s.getPersistentData().m_128379_("IsGlitchedGuard", true);
            s.getPersistentData().m_128362_("BotmasterOwner", mob.m_20148_());
            if (owner != null) s.m_6710_(owner);
            sl.m_7967_(s);
            angle += step;
        }

        // One sound and one particle burst per wave, at the Botmaster.
        sl.m_5594_(null, mob.m_20183_(), SoundEvents.f_11862_,
            SoundSource.HOSTILE, 1.0f, 0.8f);
        sl.m_8767_(ParticleTypes.f_123771_,
            mob.m_20185_(), mob.m_20186_() + 1, mob.m_20189_(), 30, 0.5, 0.5, 0.5, 0);
    }

    /**
     * Tiers 0 and 1 get nothing; tier 2 fills head and chest; tier 3 and above overwrite the same
     * two slots with a second pair and add an effect lasting 6000 ticks at amplifier 1.
     */
    private void equipTier(Mob m, int tier) {
        if (tier >= 2) {
            m.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
            m.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
        }
        if (tier >= 3) {
            m.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
            m.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
            m.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 6000, 1, false, false));
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private boolean findTargetNexus() {
        // Returns the first registry entry that passes, in registry iteration order, not the
        // closest one.
        for (BlockPos nexusPos : NexusRegistry.getAllNexusPositions()) {
            // Compared against range squared, e.g. 1024 for a range of 32.
            if (mob.m_20275_(nexusPos.m_123341_(), nexusPos.m_123342_(), nexusPos.m_123343_()) > range * range)
                continue;
            BlockEntity be = mob.m_9236_().m_7702_(nexusPos);
            if (!(be instanceof NexusBlockEntity nexus)) continue;
            // Ownerless Nexuses are skipped, so the chosen one has an owner to warn and target
            // when it is picked.
            if (nexus.getOwner() == null) continue;
            targetNexus = nexusPos;
            return true;
        }
        return false;
    }

    private Player getOwnerPlayer(ServerLevel sl) {
        if (targetNexus == null) return null;
        // Re-reads the block entity on each call, so a Nexus removed or disowned mid-cycle yields
        // null and the wave spawns without a target.
        BlockEntity be = sl.m_7702_(targetNexus);
        if (!(be instanceof NexusBlockEntity nexus) || nexus.getOwner() == null) return null;
        // Returns null when the owner is not found in this level.
        return sl.m_46003_(nexus.getOwner());
    }

    private void notifyOwner(String message) {
        if (targetNexus == null) return;
        BlockEntity be = mob.m_9236_().m_7702_(targetNexus);
        if (!(be instanceof NexusBlockEntity nexus) || nexus.getOwner() == null) return;
        // Looks the owner up through the server (m_7654_) rather than this level, unlike
        // getOwnerPlayer; when the lookup returns null nothing is sent.
        ServerPlayer owner = mob.m_9236_().m_7654_()
            .m_6846_().m_11259_(nexus.getOwner());
        if (owner != null)
            owner.m_5661_(Component.m_237113_(message), false);
    }
}
