// Stand-in for Minecraft's MinecraftServer (not the real class): the integrated server with its player list and
// levels (the first level made is the overworld); tick() ticks every level.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final List<ServerLevel> levels = new ArrayList<>();

    // Stand-in constructor: the real one starts a whole game.
    public MinecraftServer() { }

    public PlayerList m_6846_() { return playerList; }

    public Iterable<ServerLevel> m_129785_() { return List.copyOf(levels); }

    // The overworld: the first level, made on first call if there is none.
    public ServerLevel m_129783_() {
        if (levels.isEmpty()) new ServerLevel(this);
        return levels.get(0);
    }

    // Stand-in: ServerLevel's constructor adds itself here.
    public void addLevel(ServerLevel level) { if (!levels.contains(level)) levels.add(level); }

    // Stand-in: one server tick.
    public void tick() { for (ServerLevel level : List.copyOf(levels)) level.tick(); }
}
