package com.ralralix.chesthacker.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class CyberAssassinEntity extends Monster { // SKELETON
    public CyberAssassinEntity(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
