/*
 * Menu screen for the hacker tool that switches to one of four sub-screens. Which buttons appear
 * depends on the tool's tag at the time m_7856_ runs, and the scanner button needs upg_amethyst or
 * upg_heart. The chest terminal gets a copy of the stack, the scanner and backdoor screens get the
 * stack itself, and the enchantment screen only gets the range.
 */
package com.ralralix.chesthacker.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Hub of the hacker tool: chests-only terminal, amethyst scanner (with upg_amethyst or upg_heart),
 * backdoor terminal and enchantment injection (level cap = the tool's range).
 */
@OnlyIn(Dist.CLIENT)
public class MineralPickerScreen extends Screen {
    private final int range;
    private final ItemStack toolStack;

    public MineralPickerScreen(int range, ItemStack tool) {
        super(Component.m_237113_("§a♦ HACKER TOOL"));
        this.range = range;
        this.toolStack = tool;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The 180-pixel buttons start 90 left of centre, and rows are 25 pixels apart from 35
        // above centre, so the fourth row sits at centre plus 40.
        int x = f_96543_ / 2 - 90;
        int y = f_96544_ / 2 - 35;
        // A tool with no tag is read through an empty tag, so the upgrade check below is false.
        CompoundTag tag = toolStack.m_41782_() ? toolStack.m_41783_() : new CompoundTag();
        Minecraft mc = Minecraft.m_91087_();

        m_142416_(Button.m_253074_(Component.m_237113_("§6[▣] Solo Cofres"), b -> {
            // The terminal works on a copy; the held tool keeps its scanner target.
            ItemStack copy = toolStack.m_41777_();
            // chests_only is the value ChestHighlightRenderer treats as having no ore target, so a
            // reveal with this copy outlines containers.
            copy.m_41784_().m_128359_("amethyst_target", "chests_only");
            mc.m_91152_(new HackerTerminalScreen(range, copy));
        }).m_252987_(x, y, 180, 20).m_253136_());
        // Without either upgrade the scanner button is left out, but the backdoor and enchantment
        // buttons keep their fixed rows, leaving a gap.
        if (tag.m_128471_("upg_amethyst") || tag.m_128471_("upg_heart")) {
            m_142416_(Button.m_253074_(Component.m_237113_("§d[◆] Escáner de Amatista"),
                    b -> mc.m_91152_(new AmethystScannerScreen(range, toolStack))).m_252987_(x, y + 25, 180, 20).m_253136_());
        }
        m_142416_(Button.m_253074_(Component.m_237113_("§c[☠] Terminal Backdoor"),
                b -> mc.m_91152_(new BackdoorTerminalScreen(toolStack))).m_252987_(x, y + 50, 180, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("§5[✦] Inyección de Encantamientos"),
                b -> mc.m_91152_(new EnchantmentPickerScreen(range))).m_252987_(x, y + 75, 180, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        int cx = f_96543_ / 2;
        int cy = f_96544_ / 2;
        // The panel covers 200 by 130 pixels, from 60 above centre to 70 below, and encloses the
        // button rows that end at centre plus 60.
        g.m_280509_(cx - 100, cy - 60, cx + 100, cy + 70, 0xCC0A0A0A);
        g.m_280637_(cx - 100, cy - 60, 200, 130, 0xFF00AAAA);
        g.m_280137_(f_96547_, "§a♦ §2HACKER TOOL §a♦", cx, cy - 53, 0xFFFFFF);
        g.m_280137_(f_96547_, "§7Rango: §e" + range + " bloques", cx, cy - 44, 0xFFFFFF);
        // The buttons are drawn after the panel so they appear on top of it.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; }
}
