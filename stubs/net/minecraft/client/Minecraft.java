// Stand-in for Minecraft's Minecraft (not the real class): the client singleton with its player, level and screen.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    // Stand-in state: the integrated server's player of this client (the sender of sendToServer) and the
    // scaled window size screens are initialised with.
    @Nullable public ServerPlayer serverPlayer;
    public int guiWidth = 427, guiHeight = 240;

    private Minecraft() {}

    public static Minecraft m_91087_() { return instance; }

    public RenderBuffers m_91269_() { return renderBuffers; }

    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }
}
