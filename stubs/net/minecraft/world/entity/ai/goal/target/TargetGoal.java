// Stand-in for Minecraft's TargetGoal (not the real class): base of the targeting goals; it never runs here.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    public TargetGoal(Mob mob, boolean mustSee) { }

    @Override public boolean m_8036_() { return false; }
}
