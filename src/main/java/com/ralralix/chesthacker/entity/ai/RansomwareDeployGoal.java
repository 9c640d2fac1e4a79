/*
 * Runs a mob through a cycle that locks a Nexus's connected chests with ransomware entries and
 * then flees. m_8036_ picks the first Nexus in range that has connected chests and shuffles their
 * positions into remainingChests; m_8056_ rolls a demand and paths to a point 5 blocks from the
 * Nexus. m_8037_ dispatches by phase: POSITION switches to DEPLOY within 10 blocks, DEPLOY records
 * one RansomwareData in ChestInfectionTracker every 60 ticks, and ESCAPE paths away and calls
 * m_8041_. That call resets the phase to SCAN with an 800-call scan cooldown.
 */
package com.ralralix.chesthacker.entity.ai;

import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.block.NexusRegistry;
import com.ralralix.chesthacker.entity.RansomwareDistributorEntity;
import com.ralralix.chesthacker.world.ChestInfectionTracker;
import com.ralralix.chesthacker.world.RansomwareData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * RansomwareDeployGoal — AI for RansomwareDistributorEntity.
 *
 * POSITION  — walk to about 5 blocks from a Nexus that has connected chests.
 * DEPLOY    — lock the Nexus's connected chests with ransomware one by one (short delay each).
 * ESCAPE    — run away, leaving note to owner.
 */
public class RansomwareDeployGoal extends Goal {

    private enum Phase { SCAN, POSITION, DEPLOY, ESCAPE }

    private final RansomwareDistributorEntity mob;
    private final int range;

    private Phase    phase        = Phase.SCAN;
    private BlockPos targetNexus  = null;
    private BlockPos targetChest  = null;
    /**
     * Filled in findTargetNexus in shuffled order and consumed from the front by tickDeploy; null
     * between cycles.
     */
    private List<BlockPos> remainingChests = null;

    private int scanCooldown  = 0;
    private int deployTimer   = 0;   // ticks spent in the deploy phase
    /**
     * Counts only chests actually locked this cycle, for the escape message; skipped chests are
     * not counted.
     */
    private int chestsLocked  = 0;

    // Randomly chosen demand for this encounter
    private String demandItem  = "minecraft:emerald";
    /**
     * Rolled again in m_8056_ each cycle and shared by every chest locked in that cycle.
     */
    private int    demandAmount = 1;

    private static final String[] DEMAND_ITEMS = {
        "minecraft:emerald", "minecraft:diamond", "minecraft:gold_ingot",
        "minecraft:iron_ingot", "minecraft:ender_pearl"
    };

    public RansomwareDeployGoal(RansomwareDistributorEntity mob, int range) {
        this.mob   = mob;
        this.range = range;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_9236_().f_46443_) return false;
        // Post-decrement: once the counter reaches zero, every call scans.
        if (scanCooldown-- > 0) return false;
        return findTargetNexus();
    }

    @Override
    public boolean m_8045_() {
        // Keeps running until m_8041_ returns the phase to SCAN.
        return phase != Phase.SCAN && !mob.m_9236_().f_46443_;
    }

    @Override
    public void m_8056_() {
        phase       = Phase.POSITION;
        deployTimer = 0;
        chestsLocked = 0;
        randomiseDemand();
        // Navigate to ~5 blocks from Nexus
        double dx = mob.m_20185_() - targetNexus.m_123341_();
        double dz = mob.m_20189_() - targetNexus.m_123343_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 0.01) len = 1;
        // A mob at x=12, z=0 with the Nexus at the origin is sent to x=5; the length guard above
        // sends a mob standing on the Nexus column to the Nexus itself.
        double hackX = targetNexus.m_123341_() + (dx / len) * 5;
        double hackZ = targetNexus.m_123343_() + (dz / len) * 5;
        mob.m_21573_().m_26519_(hackX, targetNexus.m_123342_(), hackZ, 1.2);
    }

    @Override
    public void m_8037_() {
        if (mob.m_9236_().f_46443_) return;
        switch (phase) {
            case POSITION -> tickPosition();
            case DEPLOY   -> tickDeploy();
            case ESCAPE   -> tickEscape();
        }
    }

    @Override
    public void m_8041_() {
        // The flee path outlives the reset from tickEscape and the goal selector's stop after it.
        if (phase != Phase.ESCAPE && phase != Phase.SCAN) mob.m_21573_().m_26573_();
        phase         = Phase.SCAN;
        targetNexus   = null;
        targetChest   = null;
        remainingChests = null;
        // Each cycle, including a finished one, waits out 800 declining m_8036_ calls before
        // rescanning.
        scanCooldown  = 800;
    }

    // ── Phase ticks ───────────────────────────────────────────────────────────

    private void tickPosition() {
        double dist = mob.m_20275_(
            targetNexus.m_123341_() + 0.5, targetNexus.m_123342_(), targetNexus.m_123343_() + 0.5);
        // Squared distance, so 100 means within 10 blocks of the Nexus centre; the owner is warned
        // once, on this switch.
        if (dist < 100) {
            phase = Phase.DEPLOY;
            mob.m_21573_().m_26573_();
            notifyOwner("§4[!] Un Distribuidor de Ransomware está atacando tu Nexo. ¡Defiéndete!");
        }
    }

    private void tickDeploy() {
        // One chest every 3 seconds
        deployTimer++;
        // Acts only when the counter hits a multiple of 60: with 3 chests, locks happen at ticks
        // 60, 120 and 180, and the switch to ESCAPE at 240.
        if (deployTimer % 60 != 0) return;

        if (remainingChests == null || remainingChests.isEmpty()) {
            phase = Phase.ESCAPE;
            return;
        }

        // Removing the chest first means a skipped chest still uses up its 60-tick slot.
        BlockPos chest = remainingChests.remove(0);

        ServerLevel sl = (ServerLevel) mob.m_9236_();
        ChestInfectionTracker tracker = ChestInfectionTracker.get(sl);
        // A chest that already has a ransomware entry keeps it, whoever placed it.
        if (tracker.getRansomware(chest) != null) return; // already locked

        BlockEntity be = sl.m_7702_(chest);
        // Positions with no block entity or no Forge item handler capability are skipped, which
        // covers chests removed since the scan.
        if (be == null || !be.getCapability(ForgeCapabilities.ITEM_HANDLER)
                .isPresent()) return;

        // Each entry stores this distributor's id and the demand shared by the whole cycle.
        tracker.addRansomware(chest, new RansomwareData(
            mob.getDistributorUUID(), demandItem, demandAmount));
        chestsLocked++;

        // Sound and particles at the locked chest
        sl.m_5594_(null, chest, SoundEvents.f_12055_,
            SoundSource.BLOCKS, 1.0f, 0.5f);
        sl.m_8767_(ParticleTypes.f_123771_,
            chest.m_123341_() + 0.5, chest.m_123342_() + 1.2, chest.m_123343_() + 0.5,
            15, 0.3, 0.3, 0.3, 0);

        notifyOwner("§c[RANSOMWARE] §7Un cofre ha sido encriptado. "
            + "Exigen §e" + demandAmount + "x " + formatItem(demandItem) + " §7por cofre.");
    }

    /**
     * Runs for one tick: it sets a flee path 40 blocks past the mob, sets f_22279_ to 0.55,
     * messages the owner if anything was locked, and resets.
     */
    private void tickEscape() {
        // Flee away from Nexus
        double dx = mob.m_20185_() - targetNexus.m_123341_();
        double dz = mob.m_20189_() - targetNexus.m_123343_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 0.01) len = 1;
        double escX = mob.m_20185_() + (dx / len) * 40;
        double escZ = mob.m_20189_() + (dz / len) * 40;
        mob.m_21051_(Attributes.f_22279_)
           .m_22100_(0.55);
        mob.m_21573_().m_26519_(escX, mob.m_20186_(), escZ, 1.4);

        if (chestsLocked > 0) {
            notifyOwner("§4[RANSOMWARE] El distribuidor escapó. "
                + chestsLocked + " cofre(s) encriptado(s). ¡Paga o usa un Brute Force Item para liberarlos!");
        }
        chestsLocked = 0;
        // The phase is still ESCAPE here, so m_8041_ leaves the flee path running.
        m_8041_();
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private boolean findTargetNexus() {
        // Ownership is not required here; a Nexus with no owner can still be targeted, and
        // notifyOwner then sends nothing.
        for (BlockPos nexusPos : NexusRegistry.getAllNexusPositions()) {
            if (mob.m_20275_(nexusPos.m_123341_(), nexusPos.m_123342_(), nexusPos.m_123343_()) > range * range)
                continue;
            BlockEntity be = mob.m_9236_().m_7702_(nexusPos);
            if (!(be instanceof NexusBlockEntity nexus)) continue;
            if (nexus.getConnectedChests().isEmpty()) continue;
            targetNexus = nexusPos;
            // Build shuffled list of connected chests
            remainingChests = new ArrayList<>(nexus.getConnectedChests().keySet());
            // Shuffling makes the locking order differ between encounters.
            Collections.shuffle(remainingChests);
            return true;
        }
        return false;
    }

    private void randomiseDemand() {
        RandomSource rng = mob.m_217043_();
        demandItem   = DEMAND_ITEMS[rng.m_188503_(DEMAND_ITEMS.length)];
        // The random part of the amount is bounded by twice the distributor tier.
        demandAmount = 1 + rng.m_188503_(mob.getDistributorTier() * 2);
    }

    private void notifyOwner(String message) {
        if (targetNexus == null) return;
        BlockEntity be = mob.m_9236_().m_7702_(targetNexus);
        // Re-reads the Nexus on each call; a missing, replaced or ownerless Nexus suppresses the
        // message.
        if (!(be instanceof NexusBlockEntity nexus) || nexus.getOwner() == null) return;
        ServerPlayer owner =
            mob.m_9236_().m_7654_().m_6846_().m_11259_(nexus.getOwner());
        if (owner != null)
            owner.m_5661_(
                Component.m_237113_(message), false);
    }

    private String formatItem(String registryName) {
        // Turns a registry id into a display name: minecraft:gold_ingot becomes gold_ingot, then
        // Gold ingot; only the first letter is capitalised, and an id without a colon is used
        // whole.
        String[] parts = registryName.split(":");
        String name = parts.length > 1 ? parts[1] : registryName;
        return name.replace("_", " ").substring(0, 1).toUpperCase()
            + name.replace("_", " ").substring(1);
    }
}
