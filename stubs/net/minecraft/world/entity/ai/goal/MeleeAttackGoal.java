// Stand-in for Minecraft's MeleeAttackGoal (not the real class): it never runs here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) { }

    @Override public boolean m_8036_() { return false; }
}
