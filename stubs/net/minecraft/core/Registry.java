// Stand-in for Minecraft's Registry (not the real class): only a type that registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
