// Stand-in for Minecraft's DifficultyInstance (not the real class): the local difficulty a spawn is finalized with.
package net.minecraft.world;

public class DifficultyInstance { }
