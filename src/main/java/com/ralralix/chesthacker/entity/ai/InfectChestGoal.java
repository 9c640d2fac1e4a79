/*
 * Makes a hacker mob find a container block entity near it, walk to within 10 blocks and launch
 * one worm projectile at it. m_8036_ declines while m_5448_ is set and otherwise scans on a
 * randomised cooldown. m_8037_ aims, paths and counts down attackCooldown, and clearing
 * targetChest after the shot makes m_8045_ end the goal.
 */
package com.ralralix.chesthacker.entity.ai;

import com.ralralix.chesthacker.entity.EnemyHackerEntity;
import com.ralralix.chesthacker.entity.WormProjectile;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * AI goal for EnemyHackerEntity that makes it hack chests within range.
 * The hacker shoots worm projectiles at chests to infect them.
 */
public class InfectChestGoal extends Goal {

    private final EnemyHackerEntity mob;
    private BlockPos targetChest = null;
    /**
     * Reset to 20 on every m_8056_, so the first shot of each run waits at least 20 ticks.
     */
    private int attackCooldown = 0;
    private int scanCooldown = 0;

    public InfectChestGoal(EnemyHackerEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_5448_() != null) {
            return false;
        }

        // Only calls that get past the m_5448_ check count this down.
        if (scanCooldown > 0) {
            scanCooldown--;
            return false;
        }

        // The wait before the next scan is set whether or not this scan finds a chest.
        scanCooldown = 60 + mob.m_217043_().m_188503_(40);
        targetChest = findNearestChest(15);
        return targetChest != null;
    }

    @Override
    public boolean m_8045_() {
        if (targetChest == null) {
            return false;
        }

        BlockEntity chest = mob.m_9236_().m_7702_(targetChest);
        // Stops if the target block no longer holds a Container block entity, e.g. when the chest
        // is broken mid-approach.
        return chest instanceof Container;
    }

    @Override
    public void m_8056_() {
        attackCooldown = 20;
    }

    @Override
    public void m_8037_() {
        if (targetChest == null) {
            return;
        }

        mob.m_21563_().m_24950_(
            targetChest.m_123341_(),
            targetChest.m_123342_(),
            targetChest.m_123343_(),
            30.0f,
            30.0f
        );

        // Squared distance to the block centre in x and z; 100 corresponds to 10 blocks.
        double distance = mob.m_20275_(
            targetChest.m_123341_() + 0.5,
            targetChest.m_123342_(),
            targetChest.m_123343_() + 0.5
        );

        // Beyond 10 blocks the mob keeps pathing; inside that range it stands still to shoot.
        if (distance > 100.0) {
            mob.m_21573_().m_26519_(
                targetChest.m_123341_(),
                targetChest.m_123342_(),
                targetChest.m_123343_(),
                1.0
            );
        } else {
            mob.m_21573_().m_26573_();
        }

        // The cooldown also runs while the mob walks, so a long approach can use up the 20-tick
        // wait.
        if (attackCooldown > 0) {
            attackCooldown--;
            return;
        }

        if (distance <= 100.0) {
            // Fire a worm projectile at the chest
            WormProjectile worm = new WormProjectile(mob.m_9236_(), mob);
            double dx = targetChest.m_123341_() + 0.5 - mob.m_20185_();
            // The vertical offset is taken from the worm's spawn height, not from the mob's feet.
            double dy = targetChest.m_123342_() + 0.5 - worm.m_20186_();
            double dz = targetChest.m_123343_() + 0.5 - mob.m_20189_();
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);
            
            // Lifts the aim by the worm's drop under a throwable's gravity at 1.6, e.g. 8 blocks adds 0.38.
            worm.m_6686_(dx, dy + horizontalDist * horizontalDist * 0.006, dz, 1.6f, 2.0f);
            
            mob.m_9236_().m_6263_(
                null,
                mob.m_20185_(),
                mob.m_20186_(),
                mob.m_20189_(),
                SoundEvents.f_11877_,
                SoundSource.HOSTILE,
                1.0f,
                1.2f
            );
            mob.m_9236_().m_7967_(worm);
            
            attackCooldown = 60 + mob.m_217043_().m_188503_(40);
            // Clearing the target makes m_8045_ return false, so each run fires one worm.
            targetChest = null;
        }
    }

    /**
     * Returns the first container met while scanning x, then y, then z across a 31x7x31 box for
     * radius 15, not the nearest; null if there is none.
     */
    private BlockPos findNearestChest(int radius) {
        BlockPos mobPos = mob.m_20183_();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = mobPos.m_7918_(x, y, z);
                    BlockEntity blockEntity = mob.m_9236_().m_7702_(pos);
                    if (blockEntity instanceof Container) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }
}
