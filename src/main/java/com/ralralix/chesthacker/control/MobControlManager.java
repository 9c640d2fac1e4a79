package com.ralralix.chesthacker.control;

import net.minecraft.server.level.ServerPlayer;

public class MobControlManager { // SKELETON
    public static void applyInput(ServerPlayer player, float forward, float strafe, boolean jump, boolean sprint, float yRot, float xRot) { }
}
