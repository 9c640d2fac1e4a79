package com.ralralix.chesthacker.entity;

import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Worm shot at a chest. A container it hits is infected under the shooter's hacker UUID (under the
 * shooter's own UUID when the shooter is no hacker); the worm is gone after any hit.
 */
public class WormProjectile extends ThrowableProjectile {

    public WormProjectile(EntityType<? extends WormProjectile> type, Level level) {
        super(type, level);
    }

    public WormProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.WORM_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected void m_8097_() { }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        Entity owner = m_19749_();
        if (owner != null && m_9236_() instanceof ServerLevel sl && sl.m_7702_(hit.m_82425_()) instanceof Container) {
            UUID attacker = owner instanceof EnemyHackerEntity hacker ? hacker.getHackerUUID() : owner.m_20148_();
            ChestInfectionTracker.get(sl).infectChest(hit.m_82425_(), sl, attacker);
        }
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!m_9236_().f_46443_) m_146870_();
    }
}
