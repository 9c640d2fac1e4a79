// Stand-in for Minecraft's PathNavigation (not the real class): no path finding; moveTo records the target, the navigation's tick (after the goals, as in the game) puts the mob there at once, and stop drops a target not yet reached.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    private final Mob mob;
    private double[] target;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new double[] {x, y, z};
        return true;
    }

    public void m_7638_() {
        if (target != null) mob.m_6034_(target[0], target[1], target[2]);
        target = null;
    }

    public void m_26573_() { target = null; }
    public boolean m_26571_() { return target == null; }
}
