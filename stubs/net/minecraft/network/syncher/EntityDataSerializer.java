// Stand-in for Minecraft's EntityDataSerializer (not the real class): marks the value type of a synched field.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> { }
