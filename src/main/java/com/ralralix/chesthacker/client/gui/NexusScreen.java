/*
 * Client screen that finds the nexus block entity at the coordinates stored on the cyberdeck and
 * lists its connected chests as pages of eight buttons. Pressing one sends an OpenBackdoorPacket
 * with that chest's position to the server and closes the screen. The list comes from the client's
 * copy of the nexus, which its block update packets keep current.
 */
package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.network.NetworkHandler;
import com.ralralix.chesthacker.network.OpenBackdoorPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Cloud storage of the cyberdeck: lists the chests of the linked nexus by alias, as the client's copy
 * of the nexus holds them, and opens one remotely through OpenBackdoorPacket.
 */
@OnlyIn(Dist.CLIENT)
public class NexusScreen extends Screen {
    /**
     * Eight buttons at 22-pixel spacing fill rows from y 35 down to 209.
     */
    private static final int PER_PAGE = 8;

    private final ItemStack toolStack;
    // Null when the nexus is not loaded on this client or no longer there.
    private NexusBlockEntity nexus;
    /**
     * Kept across rebuilds from the arrow buttons and across m_7856_ calls, and clamped to the
     * last page in buildList.
     */
    private int page = 0;

    public NexusScreen(ItemStack toolStack) {
        super(Component.m_237113_("§b☁ NEXO (CLOUD STORAGE)"));
        this.toolStack = toolStack;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The nexus is looked up again on every m_7856_ call, so a resize picks up a nexus that
        // was loaded or removed since.
        CompoundTag tag = toolStack.m_41783_();
        nexus = null;
        // Needs nexus_x in the tag and a NexusBlockEntity at the stored position, and any other
        // block leaves nexus null.
        if (tag != null && tag.m_128441_("nexus_x") && f_96541_.f_91073_ != null
                && f_96541_.f_91073_.m_7702_(new BlockPos(tag.m_128451_("nexus_x"), tag.m_128451_("nexus_y"),
                        tag.m_128451_("nexus_z"))) instanceof NexusBlockEntity be) {
            nexus = be;
        }
        buildList();
    }

    private void buildList() {
        // All widgets are removed first, since buildList runs again on every page change.
        m_169413_();
        int cx = f_96543_ / 2;
        m_142416_(Button.m_253074_(Component.m_237113_("Volver"),
                b -> Minecraft.m_91087_().m_91152_(new BasicCyberdeckScreen(toolStack))
        ).m_252987_(cx - 50, f_96544_ - 30, 100, 20).m_253136_());
        // Without a nexus only the back button exists, and m_88315_ shows the error line.
        if (nexus == null) return;

        List<Map.Entry<BlockPos, String>> chests = new ArrayList<>(nexus.getConnectedChests().entrySet());
        // Ceiling division, so 17 chests give (17+7)/8 = 3 pages, and an empty map still counts as
        // one page.
        int pages = Math.max(1, (chests.size() + PER_PAGE - 1) / PER_PAGE);
        // Clamping keeps the page valid if the chest map shrank since the last build.
        page = Math.min(page, pages - 1);
        // Page 1 of 17 chests covers indices 8 to 15, and i % PER_PAGE turns each index into a row
        // from 0 to 7.
        for (int i = page * PER_PAGE; i < Math.min(chests.size(), (page + 1) * PER_PAGE); i++) {
            // pos is captured separately for each button, so each button sends its own chest's
            // position.
            BlockPos pos = chests.get(i).getKey();
            m_142416_(Button.m_253074_(Component.m_237113_("§a[▣] " + chests.get(i).getValue()), b -> {
                // The screen closes right after sending and does not wait for any reply.
                NetworkHandler.INSTANCE.sendToServer(new OpenBackdoorPacket(pos));
                m_7379_();
            }).m_252987_(cx - 100, 35 + (i % PER_PAGE) * 22, 200, 20).m_253136_());
        }
        if (page > 0) {
            // The arrows sit beside the fourth row, at y 35 + 3*22 = 101, just outside the
            // 200-pixel button column.
            m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> { page--; buildList(); })
                    .m_252987_(cx - 125, 35 + 3 * 22, 20, 20).m_253136_());
        }
        if (page < pages - 1) {
            m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> { page++; buildList(); })
                    .m_252987_(cx + 105, 35 + 3 * 22, 20, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        g.m_280137_(f_96547_, "§b☁ §3NEXO (CLOUD STORAGE) §b☁", f_96543_ / 2, 12, 0xFFFFFF);
        if (nexus == null) {
            g.m_280137_(f_96547_, "§c[!] Nexo no cargado o inexistente.", f_96543_ / 2, f_96544_ / 2, 0xFFFFFF);
        } else if (nexus.getConnectedChests().isEmpty()) {
            g.m_280137_(f_96547_, "§7Sin cofres conectados. Usa el Cable de Red.", f_96543_ / 2, f_96544_ / 2, 0xFFFFFF);
        }
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; }
}
