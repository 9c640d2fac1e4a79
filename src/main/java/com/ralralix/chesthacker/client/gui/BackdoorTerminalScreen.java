package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.client.ClientInfectionCache;
import com.ralralix.chesthacker.item.HackerToolItem;
import com.ralralix.chesthacker.network.NetworkHandler;
import com.ralralix.chesthacker.network.OpenBackdoorPacket;
import com.ralralix.chesthacker.network.RemoteNukePacket;
import com.ralralix.chesthacker.network.RemotePropagatePacket;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Backdoor Terminal Screen — Botnet node management.
 *
 * Paneles de selección:
 *   [OPEN]  → envía OpenBackdoorPacket al nodo seleccionado (acceso remoto)
 *   [NUKE]  → envía RemoteNukePacket al nodo seleccionado
 *   [WORM]  → envía RemotePropagatePacket al nodo seleccionado o a todos
 */
@OnlyIn(Dist.CLIENT)
public class BackdoorTerminalScreen extends Screen {

    /**
     * The mode decides which packet a node click sends. Changing mode rebuilds the grid so labels
     * and tooltips follow it.
     */
    private enum PanelMode { OPEN, NUKE, WORM }

    private final ItemStack toolStack;
    private final List<BlockPos> nodes;
    private int page = 0;
    private static final int NODES_PER_PAGE = 24;
    private PanelMode currentMode = PanelMode.OPEN;

    public BackdoorTerminalScreen(ItemStack toolStack) {
        super(Component.m_237113_("BOTNET BACKDOOR TERMINAL"));
        this.toolStack = toolStack;
        // The node list is taken once at construction, and this screen never fetches it again.
        this.nodes = ClientInfectionCache.getInfectedPositions();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        buildGrid();
    }

    private void buildGrid() {
        this.m_169413_();

        // ── Back button ─────────────────────────────────────────────
        this.m_142416_(Button.m_253074_(Component.m_237113_("Volver"), btn -> {
            Minecraft.m_91087_().m_91152_(new MineralPickerScreen(((HackerToolItem) toolStack.m_41720_()).getRange(), toolStack));
        }).m_252987_((f_96543_ - 100) / 2, f_96544_ - 30, 100, 20).m_253136_());

        // With no nodes only Back is shown, and render prints the error text.
        if (nodes.isEmpty()) return;

        // For example, 25 nodes give 2 pages, and the second page holds 1 node.
        int totalPages = (int) Math.ceil((double) nodes.size() / NODES_PER_PAGE);
        if (page >= totalPages) page = totalPages - 1;
        if (page < 0) page = 0;

        int cols = 6;
        int btnW = 50;
        int btnH = 20;
        int gap  = 5;
        // 6*50 + 5*5 = 325 px, centred.
        int totalW = cols * btnW + (cols - 1) * gap;
        int startX = (f_96543_ - totalW) / 2;
        int cmdY   = 35;

        // Mode selector
        int modeBarW = 360;
        int modeBarX = (f_96543_ - modeBarW) / 2;

        m_142416_(Button.m_253074_(
            Component.m_237113_(currentMode == PanelMode.OPEN ? "§a[►] ABRIR" : "§7[►] Abrir"),
            b -> { currentMode = PanelMode.OPEN; buildGrid(); }
        ).m_252987_(modeBarX, cmdY, 100, 20).m_253136_());

        m_142416_(Button.m_253074_(
            Component.m_237113_(currentMode == PanelMode.NUKE ? "§4[☠] NUKE ACTIVO" : "§c[☠] Nuke Virus"),
            b -> { currentMode = PanelMode.NUKE; buildGrid(); }
        ).m_252987_(modeBarX + 110, cmdY, 130, 20).m_253136_());

        m_142416_(Button.m_253074_(
            Component.m_237113_(currentMode == PanelMode.WORM ? "§2[⚛] WORM ACTIVO" : "§a[⚛] Propagar Worm"),
            b -> { currentMode = PanelMode.WORM; buildGrid(); }
        ).m_252987_(modeBarX + 250, cmdY, 130, 20).m_253136_());

        // ── WORM sub-controls (objetivo + propagar todos) ────────────
        if (currentMode == PanelMode.WORM) {
            m_142416_(Button.m_253074_(
                Component.m_237113_("§b[⚛⚛] PROPAGAR A TODOS"),
                b -> NetworkHandler.INSTANCE.sendToServer(new RemotePropagatePacket())
            ).m_252987_(modeBarX, cmdY + 25, 230, 18).m_253136_());

            String targetStr = "Ninguno";
            if (toolStack.m_41782_() && toolStack.m_41783_().m_128441_("worm_target")) {
                String full = toolStack.m_41783_().m_128461_("worm_target");
                // Drops the namespace, so "minecraft:diamond" becomes "DIAMOND". Without a ':'
                // indexOf gives -1, +1 = 0, and the whole string is kept.
                targetStr = full.substring(full.indexOf(':') + 1).toUpperCase();
            }
            m_142416_(Button.m_253074_(
                Component.m_237113_("§e[🎯] " + targetStr),
                b -> Minecraft.m_91087_().m_91152_(new WormTargetSelectorScreen(toolStack))
            ).m_252987_(modeBarX + 235, cmdY + 25, 125, 18).m_253136_());
        }

        // In WORM mode the grid moves down 18 px to clear the sub-control row at cmdY + 25.
        int startY = currentMode == PanelMode.WORM ? 82 : 64;
        int startIndex = page * NODES_PER_PAGE;
        int endIndex = Math.min(startIndex + NODES_PER_PAGE, nodes.size());

        int col = 0, row = 0;
        for (int i = startIndex; i < endIndex; i++) {
            BlockPos pos = nodes.get(i);
            // Ids are 1-based and follow the list index, so a node keeps its label on any page.
            final int id = i + 1;

            int bx = startX + col * (btnW + gap);
            int by = startY + row * (btnH + gap);

            boolean isFilled   = ClientInfectionCache.isFilled(pos);
            int ticksInf       = ClientInfectionCache.getTicksInfected(pos);
            // 12000 ticks at 20 per second is 600 s. For example, 3000 ticks infected gives 450 s,
            // shown as "07:30". Past expiry it stays at 00:00.
            int remainingSecs  = Math.max(0, (ChestInfectionTracker.EXPIRY_TICKS - ticksInf) / 20);
            int minutes        = remainingSecs / 60;
            int seconds        = remainingSecs % 60;
            String timeStr     = String.format("%02d:%02d", minutes, seconds);

            String label = switch (currentMode) {
                case NUKE -> "§4[☠] C" + id;
                case WORM -> "§2[⚛] C" + id;
                default   -> isFilled ? "§e[$] C" + id : "§7C" + id;
            };

            m_142416_(Button.m_253074_(
                Component.m_237113_(label),
                b -> {
                    // The mode is read at click time. Every mode change rebuilds the grid, so it
                    // always matches the label.
                    switch (currentMode) {
                        case NUKE -> {
                            NetworkHandler.INSTANCE.sendToServer(new RemoteNukePacket(pos));
                            f_96541_.f_91074_.m_5661_(
                                Component.m_237113_("§4[NUKE] Ejecutando virus en nodo " + pos.m_123344_()), true);
                        }
                        case WORM -> {
                            NetworkHandler.INSTANCE.sendToServer(new RemotePropagatePacket(pos));
                            f_96541_.f_91074_.m_5661_(
                                Component.m_237113_("§2[WORM] Propagando a nodo " + pos.m_123344_()), true);
                        }
                        default -> {
                            // Modo ABRIR: acceso remoto al nodo
                            NetworkHandler.INSTANCE.sendToServer(new OpenBackdoorPacket(pos));
                            m_7379_();
                        }
                    }
                }
            ).m_252987_(bx, by, btnW, btnH)
             .m_257505_(Tooltip.m_257550_(Component.m_237113_(getTooltip(currentMode, isFilled, timeStr))))
             .m_253136_());

            col++;
            if (col >= cols) { col = 0; row++; }
        }

        // Pagination
        if (page > 0) {
            m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> {
                page--; buildGrid();
            }).m_252987_(startX - 25, startY + (4 * (btnH + gap)) / 2, 20, 20).m_253136_());
        }
        if (page < totalPages - 1) {
            m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> {
                page++; buildGrid();
            }).m_252987_(startX + totalW + 5, startY + (4 * (btnH + gap)) / 2, 20, 20).m_253136_());
        }
    }

    private String getTooltip(PanelMode mode, boolean filled, String time) {
        return switch (mode) {
            case NUKE -> "§4[VIRUS] Destruir inventario | Consume 1x Virus";
            case WORM -> "§2[WORM] Propagar infección | Consume 1x Worm";
            default   -> (filled ? "§e[LLENO] " : "§7[VACÍO] ") + "§cExpira en: " + time;
        };
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);

        // Title bar
        g.m_280509_(0, 0, this.f_96543_, 15, 0xFF0D0D0D);
        // The title sits on the dark bar that spans y 0 to 15.
        g.m_280137_(f_96547_, "§5♦ §dBOTNET BACKDOOR TERMINAL §5♦", f_96543_ / 2, 4, 0xFFFFFF);

        // Status label
        String modeStr = switch (currentMode) {
            case NUKE -> "§4═══ MODO: NUKE VIRUS ═══";
            case WORM -> "§2═══ MODO: PROPAGAR WORM ═══";
            default   -> "§7═══ MODO: ACCESO REMOTO ═══";
        };
        g.m_280137_(f_96547_, modeStr, f_96543_ / 2, 16, 0xFFFFFF);

        if (nodes.isEmpty()) {
            g.m_280137_(f_96547_, "§c[ERROR] No hay nodos comprometidos.", f_96543_ / 2, f_96544_ / 2, 0xFFFFFFFF);
            g.m_280137_(f_96547_, "§7Infecta cofres con §aWorm§7 para ver nodos aquí.", f_96543_ / 2, f_96544_ / 2 + 14, 0xFFFFFFFF);
        } else {
            int totalPages = (int) Math.ceil((double) nodes.size() / NODES_PER_PAGE);
            // The page number shown to the user is 1-based.
            g.m_280137_(f_96547_,
                "§7" + nodes.size() + " nodos activos · Pág " + (page + 1) + "/" + totalPages,
                f_96543_ / 2, 57, 0xFFFFFF);
        }

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
