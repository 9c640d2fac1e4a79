// Stand-in for Minecraft's WorldBorder (not the real class): the default (largest) border, centred on 0,0.
package net.minecraft.world.level.border;

public class WorldBorder {
    private double size = 5.9999968E7;

    public double m_61955_() { return -size / 2; }
    public double m_61956_() { return -size / 2; }
    public double m_61957_() { return size / 2; }
    public double m_61958_() { return size / 2; }
}
