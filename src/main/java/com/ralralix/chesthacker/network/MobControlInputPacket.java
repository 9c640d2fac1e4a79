/*
 * Carries movement input from a client controlling a mob to the server: forward and strafe
 * amounts, jump and sprint flags, and two rotation angles. The buffer constructor reads the fields
 * in the same order toBytes writes them. handle passes them unchanged, on the server thread, to
 * MobControlManager.applyInput together with the sending player.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.control.MobControlManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class MobControlInputPacket {
    private final float forward;
    private final float strafe;
    private final boolean jump;
    private final boolean sprint;
    private final float yRot;
    private final float xRot;

    public MobControlInputPacket(float forward, float strafe, boolean jump, boolean sprint, float yRot, float xRot) {
        this.forward = forward;
        this.strafe  = strafe;
        this.jump    = jump;
        this.sprint  = sprint;
        this.yRot    = yRot;
        this.xRot    = xRot;
    }

    /**
     * Field order must match toBytes exactly; swapping two floats would silently mix up the axes,
     * because both are the same type.
     */
    public MobControlInputPacket(FriendlyByteBuf buf) {
        this.forward = buf.readFloat();
        this.strafe  = buf.readFloat();
        this.jump    = buf.readBoolean();
        this.sprint  = buf.readBoolean();
        this.yRot    = buf.readFloat();
        this.xRot    = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(forward);
        buf.writeFloat(strafe);
        buf.writeBoolean(jump);
        buf.writeBoolean(sprint);
        buf.writeFloat(yRot);
        buf.writeFloat(xRot);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Input with no sending player is dropped, so applyInput always receives a player.
            if (player == null) return;

            MobControlManager.applyInput(
                player, forward, strafe, jump, sprint, yRot, xRot
            );
        });
        // Marked handled at once; the input is applied later, when the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
