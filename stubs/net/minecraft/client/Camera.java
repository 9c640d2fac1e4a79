// Stand-in for Minecraft's Camera (not the real class): a position a test may set (origin by default).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    public Vec3 position = Vec3.f_82478_;

    public Vec3 m_90583_() { return position; }
}
