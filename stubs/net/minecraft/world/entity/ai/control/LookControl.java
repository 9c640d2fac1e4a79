// Stand-in for Minecraft's LookControl (not the real class): records where the mob was told to look.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    @Nullable private Vec3 lookAt;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) { lookAt = new Vec3(x, y, z); }

    // Stand-in helper: the last point set, or null.
    @Nullable public Vec3 lookingAt() { return lookAt; }
}
