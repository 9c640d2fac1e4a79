package com.ralralix.chesthacker.control;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side record of which mob each player drives with the drone controller. MobControlInputPacket
 * feeds the player's movement keys and view angles into applyInput.
 */
public class MobControlManager {
    private static final Map<UUID, Mob> CONTROLLED = new HashMap<>();
    private static final double SPEED = 0.25;
    private static final double SPRINT_SPEED = 0.5;
    private static final double JUMP_HEIGHT = 0.5;

    /** Takes control of the mob, or releases it when it is the one already held. Returns true when taken. */
    public static boolean toggle(Player player, Mob mob) {
        UUID id = player.m_20148_();
        if (CONTROLLED.get(id) == mob) {
            CONTROLLED.remove(id);
            return false;
        }
        CONTROLLED.put(id, mob);
        return true;
    }

    public static void applyInput(ServerPlayer player, float forward, float strafe, boolean jump, boolean sprint, float yRot, float xRot) {
        Mob mob = CONTROLLED.get(player.m_20148_());
        if (mob == null) return;
        if (!mob.m_6084_()) {
            CONTROLLED.remove(player.m_20148_());
            return;
        }
        mob.m_146922_(yRot);
        mob.m_146926_(xRot);
        mob.m_5616_(yRot);

        // Same turn as Minecraft's own input vector: yaw 0 faces +Z, positive strafe is to the left.
        double speed = sprint ? SPRINT_SPEED : SPEED;
        double sin = Math.sin(Math.toRadians(yRot));
        double cos = Math.cos(Math.toRadians(yRot));
        double dx = (strafe * cos - forward * sin) * speed;
        double dz = (forward * cos + strafe * sin) * speed;
        mob.m_6478_(MoverType.SELF, new Vec3(dx, jump && mob.m_20096_() ? JUMP_HEIGHT : 0, dz));
    }
}
