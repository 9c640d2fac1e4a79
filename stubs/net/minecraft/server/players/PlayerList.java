// Stand-in for Minecraft's PlayerList (not the real class): the server's players, and a record of broadcast messages.
package net.minecraft.server.players;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    // Stand-in record: every m_240416_ (broadcastSystemMessage); each player's messages also get it.
    public final List<Component> broadcasts = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    @Nullable
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_6302_().equalsIgnoreCase(name)) return p;
        return null;
    }

    public void m_240416_(Component message, boolean overlay) {
        broadcasts.add(message);
        for (ServerPlayer p : players) p.m_5661_(message, overlay);
    }

    // Stand-in: ServerPlayer's constructor joins here; leaving takes the player out (as disconnecting does).
    public void join(ServerPlayer player) { if (!players.contains(player)) players.add(player); }
    public void leave(ServerPlayer player) { players.remove(player); }
}
