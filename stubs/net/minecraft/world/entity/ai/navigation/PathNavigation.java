// Stand-in for Minecraft's PathNavigation (not the real class): no path finding; moveTo records the target and
// puts the mob there at once, so the navigation is done.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    @Nullable private Vec3 target;
    private double speed;

    // Stand-in: the real class is abstract (GroundPathNavigation is the usual one).
    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        mob.m_6034_(x, y, z);
        return true;
    }

    public void m_26573_() { }

    public boolean m_26571_() { return true; }

    // Stand-in helpers: the last target asked for (null if none), and its speed.
    @Nullable public Vec3 lastTarget() { return target; }
    public double lastSpeed() { return speed; }
}
