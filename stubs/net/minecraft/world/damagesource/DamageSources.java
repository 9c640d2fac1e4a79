// Stand-in for Minecraft's DamageSources (not the real class): one shared instance per kind, as the game hands out.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource generic = new DamageSource(null);

    public DamageSource m_269425_() { return generic; }
    public DamageSource m_269075_(Player player) { return new DamageSource(player); }
}
