package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.client.ChestHighlightRenderer;
import com.ralralix.chesthacker.network.NetworkHandler;
import com.ralralix.chesthacker.network.ToggleTexturePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BasicCyberdeckScreen extends Screen {

    private final ItemStack toolStack;

    public BasicCyberdeckScreen(ItemStack toolStack) {
        super(Component.m_237113_("§3◈ CYBERDECK BÁSICO"));
        // The screen works on a copy, so NBT edits made here never reach the held stack.
        this.toolStack = toolStack.m_41777_();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;

        // [🔫] Detectar Enemigos
        m_142416_(Button.m_253074_(
            Component.m_237113_("§c[🔫] Detectar Enemigos"),
            btn -> detectEnemies()
        ).m_252987_(cx - 90, cy - 20, 180, 20).m_253136_());

        // [☁] Acceder a Nexo (Cloud) — only if nexus is linked
        CompoundTag tag = toolStack.m_41782_() ? toolStack.m_41783_() : new CompoundTag();
        // Only nexus_x is checked to decide whether the nexus is linked.
        if (tag.m_128441_("nexus_x")) {
            m_142416_(Button.m_253074_(
                Component.m_237113_("§b[☁] Nexo (Cloud Storage)"),
                btn -> openCloud()
            ).m_252987_(cx - 90, cy + 5, 180, 20).m_253136_());
        }

        // [✖] Camuflaje (Ocultar)
        m_142416_(Button.m_253074_(
            Component.m_237113_("§8[✖] Camuflaje (Ocultar)"),
            btn -> toggleTexture()
        ).m_252987_(cx - 90, cy + 30, 180, 20).m_253136_());

        // Close
        m_142416_(Button.m_253074_(
            Component.m_237113_("§8[✕] Cerrar"),
            btn -> this.m_7379_()
        ).m_252987_(cx - 40, cy + 55, 80, 16).m_253136_());
    }

    private void toggleTexture() {
        NetworkHandler.INSTANCE.sendToServer(new ToggleTexturePacket());
        // The screen closes right after sending, without waiting for any reply.
        this.m_7379_();
    }

    private void detectEnemies() {
        // One-shot scan (radius 20) with the lapis upgrade temporarily enabled
        CompoundTag tag = toolStack.m_41784_();
        // The old flag is saved and restored, so the lapis upgrade reads true only during the
        // startRevealing call.
        boolean prevLapis = tag.m_128471_("upg_lapis");
        tag.m_128379_("upg_lapis", true);
        ChestHighlightRenderer.startRevealing(20, toolStack);
        tag.m_128379_("upg_lapis", prevLapis);
        Minecraft.m_91087_().f_91074_.m_5661_(
            Component.m_237113_("§c[SYS] Escáner de enemigos activado (20 bloques, 15s)"), true);
        this.m_7379_();
    }

    private void openCloud() {
        Minecraft.m_91087_().m_91152_(new NexusScreen(toolStack));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;

        // Panel background
        g.m_280509_(cx - 100, cy - 45, cx + 100, cy + 80, 0xCC0A0A0A);
        // These are 1 px cyan edges on the top, bottom, left and right of the panel.
        g.m_280509_(cx - 100, cy - 45, cx + 100, cy - 44, 0xFF00FFFF);
        g.m_280509_(cx - 100, cy + 79, cx + 100, cy + 80, 0xFF00FFFF);
        g.m_280509_(cx - 100, cy - 45, cx - 99, cy + 80, 0xFF00FFFF);
        g.m_280509_(cx + 99, cy - 45, cx + 100, cy + 80, 0xFF00FFFF);

        // Title
        g.m_280137_(f_96547_, "§b◈ §3CYBERDECK BÁSICO §b◈", cx, cy - 38, 0xFFFFFF);
        g.m_280137_(f_96547_, "§8──── §7Modo Defensa §8────", cx, cy - 27, 0xFFFFFF);

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; }
}
