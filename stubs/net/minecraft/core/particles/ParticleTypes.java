// Stand-in for Minecraft's ParticleTypes (not the real class): the particles the mod sends; nothing is drawn.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions() { };
    public static final ParticleOptions f_123771_ = new ParticleOptions() { };
    public static final ParticleOptions f_123809_ = new ParticleOptions() { };
    public static final ParticleOptions f_175827_ = new ParticleOptions() { };
    public static final ParticleOptions f_175830_ = new ParticleOptions() { };
}
