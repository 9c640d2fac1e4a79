package com.ralralix.chesthacker.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. register() is called once from common setup and gives every packet its
 * id, its direction and its encode, decode and handle methods.
 */
public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("chesthacker", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    private static int id = 0;

    public static void register() {
        // Client to server
        INSTANCE.messageBuilder(AmethystUpdatePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(AmethystUpdatePacket::encode).decoder(AmethystUpdatePacket::decode)
                .consumerMainThread(AmethystUpdatePacket::handle).add();
        INSTANCE.messageBuilder(HackSuccessPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(HackSuccessPacket::encode).decoder(HackSuccessPacket::decode)
                .consumerMainThread(HackSuccessPacket::handle).add();
        INSTANCE.messageBuilder(ApplyEnchantmentPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ApplyEnchantmentPacket::toBytes).decoder(ApplyEnchantmentPacket::new)
                .consumerMainThread(ApplyEnchantmentPacket::handle).add();
        INSTANCE.messageBuilder(BruteForceResultPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(BruteForceResultPacket::toBytes).decoder(BruteForceResultPacket::new)
                .consumerMainThread(BruteForceResultPacket::handle).add();
        INSTANCE.messageBuilder(ConfigRansomwarePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ConfigRansomwarePacket::toBytes).decoder(ConfigRansomwarePacket::new)
                .consumerMainThread(ConfigRansomwarePacket::handle).add();
        INSTANCE.messageBuilder(ConfigWormTargetPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ConfigWormTargetPacket::toBytes).decoder(ConfigWormTargetPacket::new)
                .consumerMainThread(ConfigWormTargetPacket::handle).add();
        INSTANCE.messageBuilder(CyberBattleResultPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CyberBattleResultPacket::toBytes).decoder(CyberBattleResultPacket::new)
                .consumerMainThread(CyberBattleResultPacket::handle).add();
        INSTANCE.messageBuilder(ExecuteBotmasterAttackPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ExecuteBotmasterAttackPacket::toBytes).decoder(ExecuteBotmasterAttackPacket::new)
                .consumerMainThread(ExecuteBotmasterAttackPacket::handle).add();
        INSTANCE.messageBuilder(MercenaryHuntPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(MercenaryHuntPacket::toBytes).decoder(MercenaryHuntPacket::new)
                .consumerMainThread(MercenaryHuntPacket::handle).add();
        INSTANCE.messageBuilder(MobControlInputPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(MobControlInputPacket::toBytes).decoder(MobControlInputPacket::new)
                .consumerMainThread(MobControlInputPacket::handle).add();        INSTANCE.messageBuilder(TotemConsumePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(TotemConsumePacket::toBytes).decoder(TotemConsumePacket::new)
                .consumerMainThread(TotemConsumePacket::handle).add();
        INSTANCE.messageBuilder(OpenBackdoorPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(OpenBackdoorPacket::toBytes).decoder(OpenBackdoorPacket::new)
                .consumerMainThread(OpenBackdoorPacket::handle).add();
        INSTANCE.messageBuilder(RemoteNukePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RemoteNukePacket::toBytes).decoder(RemoteNukePacket::new)
                .consumerMainThread(RemoteNukePacket::handle).add();
        INSTANCE.messageBuilder(RemotePropagatePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RemotePropagatePacket::toBytes).decoder(RemotePropagatePacket::new)
                .consumerMainThread(RemotePropagatePacket::handle).add();
        INSTANCE.messageBuilder(ToggleTexturePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ToggleTexturePacket::toBytes).decoder(ToggleTexturePacket::new)
                .consumerMainThread(ToggleTexturePacket::handle).add();

        // Server to client
        INSTANCE.messageBuilder(SyncInfectionsPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncInfectionsPacket::toBytes).decoder(SyncInfectionsPacket::new)
                .consumerMainThread(SyncInfectionsPacket::handle).add();
    }
}
