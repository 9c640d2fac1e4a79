// Stand-in for Minecraft's MinecraftServer (not the real class): the integrated server with its player list and levels (the first is the overworld); tick() ticks every level.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final List<ServerLevel> levels = new ArrayList<>();

    public PlayerList m_6846_() { return playerList; }
    public Iterable<ServerLevel> m_129785_() { return List.copyOf(levels); }

    public ServerLevel m_129783_() {
        if (levels.isEmpty()) new ServerLevel(this);
        return levels.get(0);
    }

    public void addLevel(ServerLevel level) { levels.add(level); }

    public void tick() { for (ServerLevel level : List.copyOf(levels)) level.tick(); }
}
