// Stand-in for Minecraft's AvoidEntityGoal (not the real class): it never runs here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoid, float maxDistance, double walkSpeed, double sprintSpeed) { }

    @Override public boolean m_8036_() { return false; }
}
