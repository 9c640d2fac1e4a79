// Stand-in for Forge's SimpleChannel (not the real class): encodes each message to bytes, decodes it and runs its handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final List<Object> sent = new ArrayList<>();

    // Stand-in constructor: NetworkRegistry.newSimpleChannel makes it.
    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id, direction); }

    private synchronized void add(Message<?> m) {
        if (m.index < 0 || m.index > 255 || byIndex.containsKey(m.index) || byType.containsKey(m.type))
            throw new IllegalArgumentException("Bad or repeated message " + m.index + " " + m.type.getName() + " on " + name);
        byIndex.put(m.index, m);
        byType.put(m.type, m);
    }

    // Client to server: the sender is the integrated server's player of this client (Minecraft.serverPlayer).
    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().serverPlayer); }

    // Server to client: handled once on the one client if the target reaches its player (or none is set).
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer local = Minecraft.m_91087_().serverPlayer;
        if (local == null || target.includes(local)) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        else encode(message);
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        synchronized (this) { sent.add(message); }
        ByteBuf bytes = Unpooled.buffer();
        FriendlyByteBuf out = new FriendlyByteBuf(bytes);
        out.writeByte(m.index);
        if (m.encoder != null) m.encoder.accept(message, out);
        return new FriendlyByteBuf(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(bytes)));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        FriendlyByteBuf in = encode(message);
        Message<M> m = (Message<M>) byIndex.get(in.readByte() & 0xFF);
        if (m.direction != direction) throw new IllegalStateException(m.type.getName() + " is " + m.direction + " but was sent " + direction);
        M decoded = m.decoder.apply(in);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        if (m.consumer != null) m.consumer.accept(decoded, () -> context);
    }

    // Stand-in: how many message types are registered, and every message sent so far (either direction).
    public synchronized int messageCount() { return byType.size(); }

    public synchronized List<Object> sentMessages() { return new ArrayList<>(sent); }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() { channel.add(new Message<>(id, type, direction, encoder, decoder, consumer)); }
    }
}
