package com.ralralix.chesthacker.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

public class WormProjectile extends ThrowableProjectile { // SKELETON
    public WormProjectile(Level level, LivingEntity shooter) { super(null, level); }
}
