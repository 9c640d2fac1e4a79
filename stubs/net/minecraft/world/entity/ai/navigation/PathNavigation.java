// Stand-in for Minecraft's PathNavigation (not the real class): no path finding; moveTo puts the mob at the target at once, so the navigation is done.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    private final Mob mob;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        mob.m_6034_(x, y, z);
        return true;
    }

    public void m_26573_() { }
    public boolean m_26571_() { return true; }
}
