// Stand-in for Forge's PacketDistributor (not the real class): which players' clients a server message goes to.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(s -> {
        ServerPlayer target = s.get();
        return p -> p == target;
    });
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> p -> true);

    private final Function<Supplier<T>, Predicate<ServerPlayer>> players;

    private PacketDistributor(Function<Supplier<T>, Predicate<ServerPlayer>> players) { this.players = players; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(players.apply(input)); }

    public PacketTarget noArg() { return new PacketTarget(players.apply(() -> null)); }

    public static class PacketTarget {
        private final Predicate<ServerPlayer> includes;

        PacketTarget(Predicate<ServerPlayer> includes) { this.includes = includes; }

        // Stand-in: whether this target reaches the given player's client.
        public boolean includes(ServerPlayer player) { return includes.test(player); }
    }
}
