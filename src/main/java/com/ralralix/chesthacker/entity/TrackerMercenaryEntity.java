package com.ralralix.chesthacker.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class TrackerMercenaryEntity extends Monster { // SKELETON
    public TrackerMercenaryEntity(EntityType<? extends Monster> type, Level level) { super(type, level); }
    public int getTier() { return 1; }
    public void startHunt(ServerPlayer employer, LivingEntity target) { }
}
