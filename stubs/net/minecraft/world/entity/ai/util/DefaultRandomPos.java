// Stand-in for Minecraft's DefaultRandomPos (not the real class): no terrain search; the target itself is the position.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    @Nullable
    public static Vec3 m_148412_(PathfinderMob mob, int radius, int yRange, Vec3 target, double amplifier) { return target; }
}
