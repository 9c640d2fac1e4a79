package com.ralralix.chesthacker.entity;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnemyHackerEntity extends Monster { // SKELETON
    public int stunCooldown = 0;
    public EnemyHackerEntity(EntityType<? extends EnemyHackerEntity> type, Level level) { super(type, level); }
    public int getHackerTier() { return 1; }
    public void addStolenItem(ItemStack stack) { }
    public UUID getHackerUUID() { return null; }
    public String getHackerAlias() { return ""; }
}
