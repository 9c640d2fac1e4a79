package com.ralralix.chesthacker.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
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
        message(AmethystUpdatePacket.class, NetworkDirection.PLAY_TO_SERVER, AmethystUpdatePacket::encode, AmethystUpdatePacket::decode, AmethystUpdatePacket::handle);
        message(HackSuccessPacket.class, NetworkDirection.PLAY_TO_SERVER, HackSuccessPacket::encode, HackSuccessPacket::decode, HackSuccessPacket::handle);
        message(ApplyEnchantmentPacket.class, NetworkDirection.PLAY_TO_SERVER, ApplyEnchantmentPacket::toBytes, ApplyEnchantmentPacket::new, ApplyEnchantmentPacket::handle);
        message(BruteForceResultPacket.class, NetworkDirection.PLAY_TO_SERVER, BruteForceResultPacket::toBytes, BruteForceResultPacket::new, BruteForceResultPacket::handle);
        message(ConfigRansomwarePacket.class, NetworkDirection.PLAY_TO_SERVER, ConfigRansomwarePacket::toBytes, ConfigRansomwarePacket::new, ConfigRansomwarePacket::handle);
        message(ConfigWormTargetPacket.class, NetworkDirection.PLAY_TO_SERVER, ConfigWormTargetPacket::toBytes, ConfigWormTargetPacket::new, ConfigWormTargetPacket::handle);
        message(CyberBattleResultPacket.class, NetworkDirection.PLAY_TO_SERVER, CyberBattleResultPacket::toBytes, CyberBattleResultPacket::new, CyberBattleResultPacket::handle);
        message(ExecuteBotmasterAttackPacket.class, NetworkDirection.PLAY_TO_SERVER, ExecuteBotmasterAttackPacket::toBytes, ExecuteBotmasterAttackPacket::new, ExecuteBotmasterAttackPacket::handle);
        message(MercenaryHuntPacket.class, NetworkDirection.PLAY_TO_SERVER, MercenaryHuntPacket::toBytes, MercenaryHuntPacket::new, MercenaryHuntPacket::handle);
        message(MobControlInputPacket.class, NetworkDirection.PLAY_TO_SERVER, MobControlInputPacket::toBytes, MobControlInputPacket::new, MobControlInputPacket::handle);
        message(TotemConsumePacket.class, NetworkDirection.PLAY_TO_SERVER, TotemConsumePacket::toBytes, TotemConsumePacket::new, TotemConsumePacket::handle);
        message(OpenBackdoorPacket.class, NetworkDirection.PLAY_TO_SERVER, OpenBackdoorPacket::toBytes, OpenBackdoorPacket::new, OpenBackdoorPacket::handle);
        message(RemoteNukePacket.class, NetworkDirection.PLAY_TO_SERVER, RemoteNukePacket::toBytes, RemoteNukePacket::new, RemoteNukePacket::handle);
        message(RemotePropagatePacket.class, NetworkDirection.PLAY_TO_SERVER, RemotePropagatePacket::toBytes, RemotePropagatePacket::new, RemotePropagatePacket::handle);
        message(ToggleTexturePacket.class, NetworkDirection.PLAY_TO_SERVER, ToggleTexturePacket::toBytes, ToggleTexturePacket::new, ToggleTexturePacket::handle);

        // Server to client
        message(SyncInfectionsPacket.class, NetworkDirection.PLAY_TO_CLIENT, SyncInfectionsPacket::toBytes, SyncInfectionsPacket::new, SyncInfectionsPacket::handle);
    }

    private static <M> void message(Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        INSTANCE.messageBuilder(type, id++, direction).encoder(encoder).decoder(decoder).consumerMainThread(handler).add();
    }
}
