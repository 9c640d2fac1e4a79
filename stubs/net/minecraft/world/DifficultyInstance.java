// Stand-in for Minecraft's DifficultyInstance (not the real class): the local difficulty a spawn is finalized with.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonPhaseFactor) { }
}
