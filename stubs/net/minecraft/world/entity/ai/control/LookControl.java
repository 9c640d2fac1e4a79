// Stand-in for Minecraft's LookControl (not the real class): the mob does not turn here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) { }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) { }
}
