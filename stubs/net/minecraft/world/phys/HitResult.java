// Stand-in for Minecraft's HitResult (not the real class): something was hit, and what kind of hit it was.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected HitResult(Vec3 location) { }

    public abstract Type m_6662_();

    public enum Type { MISS, BLOCK, ENTITY }
}
