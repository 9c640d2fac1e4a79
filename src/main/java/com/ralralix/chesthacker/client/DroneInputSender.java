package com.ralralix.chesthacker.client;

import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.network.MobControlInputPacket;
import com.ralralix.chesthacker.network.NetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * While the local player holds the drone controller, sends its movement input and view angles each client
 * tick, so the server moves the mob it controls.
 */
@Mod.EventBusSubscriber(modid = "chesthacker", value = Dist.CLIENT)
public class DroneInputSender {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (event.phase != TickEvent.Phase.END || player == null
                || !player.m_21205_().m_150930_(ModItems.DRONE_CONTROLLER_ITEM.get())) return;
        NetworkHandler.INSTANCE.sendToServer(new MobControlInputPacket(player.f_108618_.f_108567_, player.f_108618_.f_108566_,
                player.f_108618_.f_108572_, player.m_20142_(), player.m_146908_(), player.m_146909_()));
    }
}
