// Stand-in for Minecraft's MobCategory (not the real class): the categories the mod uses.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
