// Stand-in for Minecraft's LocalPlayer (not the real class): the client's own player; closing a container closes the screen and the server's menu.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public Input f_108618_ = new Input();

    // Stand-in constructor: the real one takes the client, level, connection, stats and recipe book.
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }

    @Override public void m_6915_() {
        super.m_6915_();
        if (Minecraft.m_91087_().serverPlayer != null) Minecraft.m_91087_().serverPlayer.m_6915_(); // the container-close packet
        Minecraft.m_91087_().m_91152_(null);
    }
}
