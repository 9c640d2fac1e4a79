/*
 * Drives a hacker mob through a phased raid on a nexus block. It picks the closest registered
 * nexus within cyberdeckRange that has connected chests, walks to a spot on the mob's side of it,
 * and breaches after a countdown by infecting every connected chest through ChestInfectionTracker.
 * It then pulls one item at a time, round-robin across those chests, and finally leaves an
 * intrusion record, clears its infections and flees. All progress lives in the instance fields,
 * which m_8056_ and m_8041_ reset. m_8036_ only starts a run while phase is SCAN_NEXUS, and
 * m_8041_ always returns the goal to that phase.
 */
package com.ralralix.chesthacker.entity.ai;

import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.block.NexusRegistry;
import com.ralralix.chesthacker.entity.EnemyHackerEntity;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class RemoteHackChestGoal extends Goal {

    /**
     * Phases move forward in declared order. BREACH_NEXUS can jump straight to RETREAT, EXTRACT
     * can end early in RETREAT, and m_8041_ sends any phase back to SCAN_NEXUS.
     */
    public enum Phase { SCAN_NEXUS, POSITION, BREACH_NEXUS, EXTRACT, RETREAT }

    private final EnemyHackerEntity mob;
    private final int cyberdeckRange;
    private final int stealDurationTicks;

    /**
     * Ticks at the start of EXTRACT that only show particles. The first item is taken when
     * extractTimer reaches exactly 200.
     */
    private static final int GRACE_PERIOD_TICKS = 200;

    private BlockPos targetNexus = null;
    private BlockPos hackingPosition = null;
    private List<BlockPos> nexusChests = null;
    private int chestIndex = 0;
    private Phase phase = Phase.SCAN_NEXUS;
    /**
     * Counted down once per m_8036_ call, not per tick of the active phases.
     */
    private int scanCooldown = 0;
    private int breachTimer = 0;
    private int extractTimer = 0;
    private int itemsStolen = 0;
    /**
     * Makes clearInfections run at most once per run; m_8056_ resets it.
     */
    private boolean infectionsCleared = false;

    public RemoteHackChestGoal(EnemyHackerEntity mob, int cyberdeckRange, int stealDurationTicks) {
        this.mob = mob;
        this.cyberdeckRange = cyberdeckRange;
        this.stealDurationTicks = stealDurationTicks;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // A stunned mob, or one with a non-null m_5448_, does not start a raid.
        if (mob.stunCooldown > 0) return false;
        if (mob.m_5448_() != null) return false;
        if (phase != Phase.SCAN_NEXUS) return false;

        if (scanCooldown > 0) { scanCooldown--; return false; }
        // The cooldown is re-armed before the search, so a failed search also waits before trying
        // again.
        scanCooldown = 200 + mob.m_217043_().m_188503_(100);

        targetNexus = findNearestNexus();
        if (targetNexus == null) return false;

        // The hacking spot is fixed from the mob's position at scan time and is not recomputed
        // while the mob walks.
        hackingPosition = calcHackingPosition(targetNexus);
        nexusChests = null;
        chestIndex = 0;
        return true;
    }

    @Override
    public boolean m_8045_() { return phase != Phase.SCAN_NEXUS && targetNexus != null; }

    @Override
    public void m_8056_() {
        phase = Phase.POSITION;
        breachTimer = 0;
        extractTimer = 0;
        itemsStolen = 0;
        infectionsCleared = false;
        // Aims at the centre of the hacking block (+0.5 on x and z), at speed 1.1.
        mob.m_21573_().m_26519_(hackingPosition.m_123341_() + 0.5, hackingPosition.m_123342_(), hackingPosition.m_123343_() + 0.5, 1.1D);
    }

    @Override
    public void m_8041_() {
        // Se asegura de que las infecciones se borren si el hacker es interrumpido
        if (phase == Phase.BREACH_NEXUS || phase == Phase.EXTRACT || phase == Phase.RETREAT) {
            // If EXTRACT already cleared the infections, the infectionsCleared flag makes this a
            // no-op.
            clearInfections();
        }

        phase = Phase.SCAN_NEXUS;
        targetNexus = null;
        hackingPosition = null;
        nexusChests = null;
        // At 600, this is longer than the cooldown m_8036_ sets, so a finished or abandoned raid
        // waits longer before the next scan.
        scanCooldown = 600;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // If the target is lost, the goal resets instead of ticking a phase that needs a nexus
        // position.
        if (targetNexus == null) { m_8041_(); return; }
        switch (phase) {
            case POSITION      -> tickPosition();
            case BREACH_NEXUS  -> tickBreachNexus();
            case EXTRACT       -> tickExtract();
            case RETREAT       -> tickRetreat();
            default            -> {}
        }
    }

    private void tickPosition() {
        mob.m_21563_().m_24950_(targetNexus.m_123341_(), targetNexus.m_123342_(), targetNexus.m_123343_(), 30f, 30f);
        double dist = mob.m_20275_(hackingPosition.m_123341_() + 0.5, hackingPosition.m_123342_(), hackingPosition.m_123343_() + 0.5);
        // The hacking spot counts as reached when m_20275_ to its block centre is at most 9.0.
        if (dist <= 9.0) {
            mob.m_21573_().m_26573_();
            phase = Phase.BREACH_NEXUS;
            // Gives a 60-tick breach countdown.
            breachTimer = 60;
            mob.m_9236_().m_5594_(null, mob.m_20183_(), SoundEvents.f_12170_.get(), SoundSource.HOSTILE, 0.4f, 2.0f);
        } else if (mob.m_21573_().m_26571_()) {
            // The path ended short of the hacking spot: give up and scan again later.
            m_8041_();
        }
    }

    private void tickBreachNexus() {
        // The timer is decremented before the check, so the breach finishes on the 60th tick.
        breachTimer--;
        mob.m_21563_().m_24950_(targetNexus.m_123341_(), targetNexus.m_123342_(), targetNexus.m_123343_(), 30f, 30f);
        if (!mob.m_9236_().f_46443_ && mob.m_9236_().f_46441_.m_188503_(3) == 0) {
            ((ServerLevel) mob.m_9236_()).m_8767_(ParticleTypes.f_175830_, mob.m_20185_(), mob.m_20186_() + 1.0, mob.m_20189_(), 1, 0, 0, 0, 0.05D);
        }
        if (breachTimer <= 0) {
            if (!mob.m_9236_().f_46443_) {
                BlockEntity be = mob.m_9236_().m_7702_(targetNexus);
                // The key set is copied into a new list, so later changes to the nexus's chest map
                // don't affect this run. If the block is no longer a nexus, nexusChests stays null
                // (set in m_8036_) and the goal goes to RETREAT.
                if (be instanceof NexusBlockEntity nexus) nexusChests = new ArrayList<>(nexus.getConnectedChests().keySet());
                if (nexusChests != null && !nexusChests.isEmpty()) {
                    ChestInfectionTracker tracker = ChestInfectionTracker.get((ServerLevel) mob.m_9236_());
                    for (BlockPos chestPos : nexusChests) {
                        // Chests that are already infected are skipped, so only the still-clean
                        // ones are tagged with this hacker's UUID.
                        if (!tracker.isInfected(chestPos)) {
                            tracker.infectChest(chestPos, (ServerLevel) mob.m_9236_(), mob.getHackerUUID());
                        }
                    }
                    phase = Phase.EXTRACT;
                    extractTimer = 0;
                } else { phase = Phase.RETREAT; }
            } else { phase = Phase.EXTRACT; }
        }
    }

    private void tickExtract() {
        extractTimer++;
        mob.m_21563_().m_24950_(targetNexus.m_123341_(), targetNexus.m_123342_(), targetNexus.m_123343_(), 30f, 30f);

        if (!mob.m_9236_().f_46443_) {
            ChestInfectionTracker tracker = ChestInfectionTracker.get((ServerLevel) mob.m_9236_());
            // This is checked every tick, including during the grace period. Once none of the
            // chests is infected, the hacker retreats without leaving a record. A null chest list
            // counts as none infected.
            boolean anyInfected = nexusChests != null && nexusChests.stream().anyMatch(tracker::isInfected);
            if (!anyInfected) {
                phase = Phase.RETREAT;
                return;
            }
        }

        if (extractTimer < GRACE_PERIOD_TICKS) {
            if (!mob.m_9236_().f_46443_ && extractTimer % 15 == 0) {
                // Particles show over the first chest in the list, or over the nexus if the list
                // is empty.
                BlockPos chestToShow = nexusChests != null && !nexusChests.isEmpty() ? nexusChests.get(0) : targetNexus;
                ((ServerLevel) mob.m_9236_()).m_8767_(ParticleTypes.f_123748_, chestToShow.m_123341_() + 0.5, chestToShow.m_123342_() + 1.0, chestToShow.m_123343_() + 0.5, 1, 0.15, 0.1, 0.15, 0.01);
            }
            return;
        }

        // Tier 0 gives 10 ticks per item, tier 1 gives 7, tier 2 gives 4, and tier 3 or higher is
        // held at 2 by the max.
        int extractSpeedTicks = Math.max(2, 10 - (mob.getHackerTier() * 3));
        if ((extractTimer - GRACE_PERIOD_TICKS) % extractSpeedTicks != 0) return;

        if (nexusChests == null || nexusChests.isEmpty()) {
            clearInfections();
            phase = Phase.RETREAT;
            return;
        }

        boolean extracted = false;
        // Each attempt tries every chest at most once, starting at chestIndex. The index advances
        // on every try, including a success. Example with 3 chests and index 0: chest 0 is empty
        // and chest 1 yields an item, so the index becomes 2 and the next attempt starts at chest
        // 2.
        for (int i = 0; i < nexusChests.size(); i++) {
            BlockPos targetChest = nexusChests.get(chestIndex % nexusChests.size());
            chestIndex++;
            if (tryExtractFromChest(targetChest)) { extracted = true; break; }
        }

        if (extracted) {
            itemsStolen++;
            // The cap is 20 items at tier 0, 30 at tier 1 and 40 at tier 2.
            int maxItems = 20 + mob.getHackerTier() * 10;
            if (itemsStolen >= maxItems) {
                leaveIntrusionRecord();
                clearInfections();
                phase = Phase.RETREAT;
            }
        } else {
            // No chest gave an item in a full pass, so the raid ends the same way as reaching the
            // cap.
            leaveIntrusionRecord();
            clearInfections();
            phase = Phase.RETREAT;
        }
    }

    private void leaveIntrusionRecord() {
        // Runs only when f_46443_ is false and a nexus is still targeted.
        if (targetNexus == null || mob.m_9236_().f_46443_) return;
        BlockEntity be = mob.m_9236_().m_7702_(targetNexus);
        if (be instanceof NexusBlockEntity nexus) {
            ItemStack record = new ItemStack(Items.f_42516_);
            record.m_41714_(Component.m_237113_("§cRegistro de Intrusión (Offline)"));

            CompoundTag tag = record.m_41784_();
            String attackerName = mob.getHackerAlias();
            tag.m_128359_("AttackerName", attackerName);
            tag.m_128362_("AttackerUUID", mob.getHackerUUID());
            tag.m_128379_("IsNpc", true);

            ListTag lore = new ListTag();
            // The lore lines are JSON text components stored as string tags, with the alias placed
            // into the second line.
            lore.add(StringTag.m_129297_("[{\"text\":\"Análisis de Origen del Ataque\",\"color\":\"dark_red\"}]"));
            lore.add(StringTag.m_129297_("[{\"text\":\"Hacker: \",\"color\":\"gray\"},{\"text\":\"" + attackerName + "\",\"color\":\"red\"}]"));
            lore.add(StringTag.m_129297_("[{\"text\":\"Señal Detectada. Rastreable.\",\"color\":\"yellow\"}]"));

            tag.m_128469_("display").m_128365_("Lore", lore);

            nexus.addIntrusionRecord(record);
            // Announced through the server's player list once the record is stored.
            mob.m_9236_().m_7654_().m_6846_().m_240416_(Component.m_237113_("§8[Sistema] §eEl Hacker terminó su ataque y dejó una pista en el Nexo."), false);
        }
    }

    private void clearInfections() {
        if (infectionsCleared) return;
        infectionsCleared = true;
        if (!mob.m_9236_().f_46443_) {
            // Removes every infection tied to this hacker's UUID. That includes chests infected by
            // StealFromChestGoal, which uses the same UUID.
            ChestInfectionTracker.get((ServerLevel) mob.m_9236_()).removeAllInfectionsFromAttacker(mob.getHackerUUID());
        }
    }

    private void tickRetreat() {
        // The flee path is only set while the mob lacks this effect. The 400-tick effect is
        // applied at the same moment, so the path is normally chosen once on the first retreat
        // tick.
        if (!mob.m_21023_(MobEffects.f_19609_)) {
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 400, 0, false, false));

            if (targetNexus != null) {
                Vec3 mobPos = mob.m_20182_();
                Vec3 nexusPos = Vec3.m_82512_(targetNexus);

                // A point 24 blocks straight away from the nexus centre. For example, a mob 3
                // blocks east of the nexus aims 24 blocks further east.
                Vec3 awayDir = mobPos.m_82546_(nexusPos).m_82541_().m_82490_(24.0D);
                Vec3 targetFlee = mobPos.m_82549_(awayDir);

                // Looks for a reachable position around the flee point within the given bounds. If
                // none is found, the raw flee point is used.
                Vec3 actualPos = DefaultRandomPos.m_148412_(mob, 16, 7, targetFlee, (float)Math.PI / 2F);

                if (actualPos != null) {
                    mob.m_21573_().m_26519_(actualPos.f_82479_, actualPos.f_82480_, actualPos.f_82481_, 1.5D);
                } else {
                    mob.m_21573_().m_26519_(targetFlee.f_82479_, targetFlee.f_82480_, targetFlee.f_82481_, 1.5D);
                }
            }
        }
        // When m_26571_ reports true, the goal resets, which also sets the long scan cooldown.
        if (mob.m_21573_().m_26571_()) m_8041_();
    }

    /**
     * Takes at most one item, from the first slot whose non-simulated extractItem returns a
     * non-empty stack. It returns false when there is no block entity, no item-handler capability,
     * or no slot yields anything.
     */
    private boolean tryExtractFromChest(BlockPos chestPos) {
        BlockEntity be = mob.m_9236_().m_7702_(chestPos);
        if (be == null) return false;
        LazyOptional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER);

        if (!cap.isPresent()) return false;

        IItemHandler handler = cap.orElse(null);
        if (handler == null) return false;

        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.extractItem(i, 1, false);
            if (!stack.m_41619_()) {
                mob.addStolenItem(stack);
                if (!mob.m_9236_().f_46443_) {
                    ((ServerLevel) mob.m_9236_()).m_8767_(ParticleTypes.f_123748_, chestPos.m_123341_() + 0.5, chestPos.m_123342_() + 1.0, chestPos.m_123343_() + 0.5, 3, 0.2, 0.2, 0.2, 0.05);
                }
                return true;
            }
        }
        return false;
    }

    private BlockPos findNearestNexus() {
        BlockPos origin = mob.m_20183_();
        BlockPos closest = null;
        double closestDist = Double.MAX_VALUE;
        for (BlockPos nexusPos : NexusRegistry.getAllNexusPositions()) {
            double d = origin.m_123331_(nexusPos);
            // Squared distances are compared against the range squared; for example, a range of 20
            // allows up to 400. The strict < keeps the first of any equally close positions.
            if (d <= (double) cyberdeckRange * cyberdeckRange && d < closestDist) {
                BlockEntity be = mob.m_9236_().m_7702_(nexusPos);
                // A nexus with no connected chests is never chosen.
                if (be instanceof NexusBlockEntity nexus && !nexus.getConnectedChests().isEmpty()) {
                    closest = nexusPos;
                    closestDist = d;
                }
            }
        }
        return closest;
    }

    private BlockPos calcHackingPosition(BlockPos nexus) {
        // A range of 20 gives 12 blocks; a range of 5 gives max(5, 3) = 5.
        double hackDist = Math.max(5.0, cyberdeckRange * 0.60);
        double dx = nexus.m_123341_() - mob.m_20185_(), dz = nexus.m_123343_() - mob.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        // When the mob is within a block of the nexus horizontally, there is no direction to use,
        // so the spot is simply offset along -x from the mob.
        if (len < 1.0) return mob.m_20183_().m_7918_(-(int) hackDist, 0, 0);
        double nx = dx / len, nz = dz / len;
        // Example: nexus at x=10, z=0, mob at x=30, z=0, range 20. Then dx = -20, nx = -1 and px =
        // 10 + 12 = 22, giving a spot 12 blocks from the nexus on the mob's side, at the mob's y.
        int px = (int) (nexus.m_123341_() - nx * hackDist);
        int py = mob.m_20183_().m_123342_();
        int pz = (int) (nexus.m_123343_() - nz * hackDist);
        return new BlockPos(px, py, pz);
    }
}
