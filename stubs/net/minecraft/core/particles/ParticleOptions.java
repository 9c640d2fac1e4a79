// Stand-in for Minecraft's ParticleOptions (not the real class): what a particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
