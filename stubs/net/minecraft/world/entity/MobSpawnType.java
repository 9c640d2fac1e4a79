// Stand-in for Minecraft's MobSpawnType (not the real class): the spawn reason the mod uses.
package net.minecraft.world.entity;

public enum MobSpawnType { TRIGGERED }
