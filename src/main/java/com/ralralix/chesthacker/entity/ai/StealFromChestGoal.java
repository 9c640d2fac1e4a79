/*
 * Makes a hacker mob raid a nearby non-empty container. When not targeting anything, it scans a
 * box around itself on a randomised cooldown. It then walks to the container and, once close,
 * takes one item every 20 ticks. Each theft infects the chest through ChestInfectionTracker under
 * the hacker's UUID. The goal ends when targetChest is cleared or the block there stops being a
 * Container.
 */
package com.ralralix.chesthacker.entity.ai;

import com.ralralix.chesthacker.entity.EnemyHackerEntity;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class StealFromChestGoal extends Goal {
    private final EnemyHackerEntity mob;
    private BlockPos targetChest = null;
    private int scanCooldown = 0;
    private int stealTimer = 0;

    public StealFromChestGoal(EnemyHackerEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // No chest search while m_5448_ is non-null.
        if (mob.m_5448_() != null) return false;

        if (scanCooldown > 0) {
            scanCooldown--;
            return false;
        }
        // Re-armed before the search, so an empty area also waits before the next scan.
        scanCooldown = 100 + mob.m_217043_().m_188503_(100);

        targetChest = findNearestChest(10);
        return targetChest != null;
    }

    @Override
    public boolean m_8045_() {
        // Re-checks the block each tick, so a chest broken mid-raid ends the goal.
        return targetChest != null && mob.m_9236_().m_7702_(targetChest) instanceof Container;
    }

    @Override
    public void m_8056_() {
        stealTimer = 0;
        mob.m_21573_().m_26519_(targetChest.m_123341_(), targetChest.m_123342_(), targetChest.m_123343_(), 1.0D);
    }

    @Override
    public void m_8037_() {
        if (targetChest == null) return;

        mob.m_21563_().m_24950_(targetChest.m_123341_(), targetChest.m_123342_(), targetChest.m_123343_(), 30f, 30f);

        double distance = mob.m_20275_(targetChest.m_123341_() + 0.5, targetChest.m_123342_(), targetChest.m_123343_() + 0.5);

        // The chest counts as reached when m_20275_ to its block centre is at most 4.0; otherwise
        // the mob re-paths every tick.
        if (distance <= 4.0) {
            mob.m_21573_().m_26573_();
            stealTimer++;

            // Thefts happen at stealTimer 20, 40, 60, 80 and 100, so five at most. stealTimer only
            // counts while close and is not reset when the mob moves away.
            if (stealTimer % 20 == 0) {
                stealItemFromChest();
            }

            // At 101 the target is dropped, which ends the goal through m_8045_.
            if (stealTimer > 100) {
                targetChest = null;
            }
        } else {
            mob.m_21573_().m_26519_(targetChest.m_123341_(), targetChest.m_123342_(), targetChest.m_123343_(), 1.0D);
        }
    }

    private void stealItemFromChest() {
        BlockEntity be = mob.m_9236_().m_7702_(targetChest);
        if (be instanceof Container container) {
            boolean stole = false;
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_()) {
                    // One item is taken from the first non-empty slot per call. The chest is
                    // re-infected on every theft.
                    ItemStack extracted = container.m_7407_(i, 1);
                    mob.addStolenItem(extracted);
                    stole = true;

                    if (!mob.m_9236_().f_46443_) {
                        ChestInfectionTracker tracker = ChestInfectionTracker.get((ServerLevel) mob.m_9236_());
                        tracker.infectChest(targetChest, (ServerLevel) mob.m_9236_(), mob.getHackerUUID());
                    }
                    break;
                }
            }
            if (stole) {
                mob.m_9236_().m_5594_(null, targetChest, SoundEvents.f_11749_, SoundSource.BLOCKS, 0.5f, mob.m_217043_().m_188501_() * 0.1f + 0.9f);
            } else {
                // An emptied container or a changed block drops the target early.
                targetChest = null;
            }
        } else {
            targetChest = null;
        }
    }

    private BlockPos findNearestChest(int radius) {
        BlockPos mobPos = mob.m_20183_();
        // Scans 21 × 7 × 21 positions in x, then y, then z order, starting from the (-10, -3, -10)
        // corner. The first non-empty container found is returned, not necessarily the closest.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = mobPos.m_7918_(x, y, z);
                    BlockEntity be = mob.m_9236_().m_7702_(pos);
                    if (be instanceof Container container && !container.m_7983_()) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }
}
