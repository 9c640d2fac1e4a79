package com.ralralix.chesthacker.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class BotmasterEntity extends Monster { // SKELETON
    public BotmasterEntity(EntityType<? extends Monster> type, Level level) { super(type, level); }
    public int getBotmasterTier() { return 1; }
}
