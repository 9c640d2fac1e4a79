// Stand-in for Minecraft's Minecraft (not the real class): the client singleton with its player, level and screen.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen f_91080_;
    public final Font f_91062_ = new Font();

    // Stand-in state: the integrated server's player of this client (the sender of sendToServer) and the
    // scaled window size screens are initialised with.
    @Nullable public ServerPlayer serverPlayer;
    public int guiWidth = 427, guiHeight = 240;

    private Minecraft() {}

    // Stand-in: connects this client as the given server player: a client level reading the player's level, a
    // LocalPlayer of the same name (so the same UUID), position, creative flag and inventory copy; no screen.
    public LocalPlayer joinAs(ServerPlayer player) {
        serverPlayer = player;
        f_91080_ = null;
        f_91073_ = new ClientLevel(player.m_9236_());
        f_91074_ = new LocalPlayer(f_91073_, player.m_6302_());
        f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        f_91074_.creative = player.creative;
        f_91073_.m_7967_(f_91074_);
        copyInventoryFromServer();
        return f_91074_;
    }

    // Stand-in for the game's inventory sync: copies the server player's stacks to the client player.
    public void copyInventoryFromServer() {
        var from = serverPlayer.m_150109_();
        var to = f_91074_.m_150109_();
        for (int i = 0; i < from.m_6643_(); i++) to.m_6836_(i, from.m_8020_(i).m_41777_());
        to.f_35977_ = from.f_35977_;
    }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }
}
