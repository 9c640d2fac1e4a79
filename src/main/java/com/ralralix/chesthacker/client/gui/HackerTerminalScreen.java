/*
 * A client-side timed typing game: the player must type three random hex codes in order before a
 * countdown runs out. Upgrade tags read once from the tool stack in the constructor set the totem
 * charges and the redstone level, which lengthens both the time limit and the codes. The per-call
 * countdown and handleInput share currentTimeTicks, currentInput, currentTargetCode and
 * totemCharges. A wrong key costs 100 ticks or a totem charge, and an empty timer either spends a
 * totem to refill and issue a new code or closes the screen. Finishing the third code runs
 * onHackSuccess, which starts ChestHighlightRenderer's reveal with the range and stored stack and
 * sends a HackSuccessPacket.
 */
package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.client.ChestHighlightRenderer;
import com.ralralix.chesthacker.network.HackSuccessPacket;
import com.ralralix.chesthacker.network.NetworkHandler;
import com.ralralix.chesthacker.network.TotemConsumePacket;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HackerTerminalScreen extends Screen {

    private final int range;
    /**
     * Kept so onHackSuccess can read the amethyst upgrade tags and pass the stack to
     * ChestHighlightRenderer.
     */
    private final ItemStack toolStack;
    
    // Lógica de Tiempo
    private final int maxTimeTicks;
    /**
     * Counts down from maxTimeTicks by one per countdown call; the drawing code turns it into
     * seconds by dividing by 20.
     */
    private int currentTimeTicks;

    // Lógica de Firewalls
    private final int totalFirewalls = 3;
    /**
     * Number of codes completed so far, from 0 to totalFirewalls; reaching 3 ends the game with
     * success.
     */
    private int currentFirewall = 0;

    // Lógica de Juego (Minijuego individual)
    private String currentTargetCode;
    /**
     * Always a prefix of currentTargetCode, because handleInput appends a character only when it
     * equals the next target character.
     */
    private String currentInput = "";
    private final Random random = new Random();
    /**
     * Shared by code generation and the key filter, so every generated character can be typed.
     */
    private static final String CHARS = "0123456789ABCDEF";

    // Estado de Totem
    private int totemCharges;
    /**
     * Capped at 5, which in turn bounds both the time bonus and the code length.
     */
    private final int redstoneLevel;

    public HackerTerminalScreen(int range, ItemStack stack) {
        super(Component.m_237113_("TERMINAL HACKER v3.0"));
        this.range = range;
        this.toolStack = stack.m_41777_(); 

        // A stack with no tag data gets a fresh empty tag, so the lookups below still have a tag
        // to read.
        CompoundTag tag = stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
        boolean heart = tag.m_128471_("upg_heart");
        
        // The heart upgrade overrides the other tags: exactly one totem charge and redstone level
        // 5, whatever upg_totem and upg_redstone hold.
        this.totemCharges = heart ? 1 : tag.m_128451_("upg_totem");
        this.redstoneLevel = heart ? 5 : Math.min(tag.m_128451_("upg_redstone"), 5);

        int baseTime = 500; 
        // 100 ticks per redstone level; level 5 gives 500 + 500 = 1000, which the cap below cuts
        // to 900, so levels 4 and 5 both give 900.
        int redstoneBonus = this.redstoneLevel * 5 * 20; 
        
        this.maxTimeTicks = Math.min(baseTime + redstoneBonus, 900);
        this.currentTimeTicks = this.maxTimeTicks;

        generateNewCode();
    }

    /**
     * Builds a random code from CHARS and clears the typed input. Length is 6 + min(level, 6) +
     * 0..3, and since the level is at most 5, codes run 6 to 14 characters; at level 5 they run 11
     * to 14.
     */
    private void generateNewCode() {
        // Los códigos empiezan con 6 caracteres y usan Redstone para alargar.
        int length = 6 + Math.min(this.redstoneLevel, 6) + random.nextInt(4); // 6 a 14 caracteres según Redstone.
        
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        this.currentTargetCode = sb.toString();
        this.currentInput = "";
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        // The decrement comes before the check, so the branch below runs on the call that reaches
        // 0, and again at once if a wrong key has already drained the timer to 0.
        if (this.currentTimeTicks > 0) {
            this.currentTimeTicks--;
        }

        if (this.currentTimeTicks <= 0) {
            // A totem refills the whole timer and issues a new code, so progress on the current
            // code is lost but cleared firewalls are kept.
            if (this.totemCharges > 0) {
                this.totemCharges--;
                this.currentTimeTicks = this.maxTimeTicks;
                playSound(SoundEvents.f_12513_, 1.0f);
                
                assert f_96541_ != null;
                assert f_96541_.f_91074_ != null;
                f_96541_.f_91074_.m_5661_(Component.m_237113_("§e[SYS] Sistema crítico. Totem utilizado. Restaurando firewall..."), true);
                
                generateNewCode();
                NetworkHandler.INSTANCE.sendToServer(new TotemConsumePacket());
            } else {
                playSound(SoundEvents.f_11689_.m_203334_(), 0.7f);
                assert f_96541_ != null;
                assert f_96541_.f_91074_ != null;
                f_96541_.f_91074_.m_5661_(Component.m_237113_("§c[SYS] Hackeo Fallido. Tiempo Agotado."), true);
                // With no charges left the screen closes; no failure packet is sent.
                m_7379_(); 
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        
        int termW = 280;
        int termH = 170;
        // Centres the 280 by 170 terminal panel in the same way as the other screens.
        int sx = (f_96543_ - termW) / 2;
        int sy = (f_96544_ - termH) / 2;

        // Fondo Monitor
        g.m_280509_(sx, sy, sx + termW, sy + termH, 0xFF0D121A); 
        g.m_280637_(sx, sy, termW, termH, 0xFF00AAAA); 

        int padding = 10;
        int curY = sy + padding;
        int cx = sx + padding;

        // Header
        g.m_280056_(f_96547_, "♦ TERMINAL HACKER v3.0", cx, curY, 0xFF00FF99, false);
        g.m_280056_(f_96547_, "[x]", sx + termW - padding - 15, curY, 0xFFFF4444, false);
        
        curY += 15;
        
        // Info
        int secs = (currentTimeTicks / 20) % 60;
        int mins = (currentTimeTicks / 20) / 60;
        g.m_280056_(f_96547_, String.format("⏱ Tiempo: %d:%02d", mins, secs), cx, curY, 0xFFBBBBBB, false);
        
        curY += 12;
        
        int barW = termW - 2 * padding;
        g.m_280509_(cx, curY, cx + barW, curY + 4, 0xFF333333);
        // The fill is proportional to the time left; with barW 260 and 450 of 900 ticks, it is 130
        // pixels wide.
        g.m_280509_(cx, curY, cx + (int)(barW * ((float)currentTimeTicks / maxTimeTicks)), curY + 4, 0xFF00FF99);
        
        curY += 10;

        // Indicadores Firewall
        g.m_280056_(f_96547_, "Firewalls: §e" + currentFirewall + "/" + totalFirewalls, cx, curY, 0xFFBBBBBB, false);
        for(int i=0; i<totalFirewalls; i++) {
            int bx = cx + 80 + (i * 16);
            // One filled box for each cleared firewall, with dark boxes for those still to do.
            int c = (i < currentFirewall) ? 0xFF00AAAA : 0xFF222222;
            g.m_280509_(bx, curY, bx + 14, curY + 9, c);
            g.m_280637_(bx, curY, 14, 9, 0xFF555555);
        }
        
        curY += 15;

        // Indicador de Totem
        if (this.totemCharges > 0) {
            // Drawn back on the firewall row, 15 pixels above the current line, at the right edge.
            g.m_280056_(f_96547_, "§e[TOTEM ACTIVO]", sx + termW - padding - 80, curY - 15, 0xFFFFFF00, false);
        }

        // Código Objetivo
        g.m_280056_(f_96547_, "Código objetivo:", cx, curY, 0xFFBBBBBB, false);
        curY += 12;
        
        int tx = cx;
        for (int i = 0; i < currentTargetCode.length(); i++) {
            char c = currentTargetCode.charAt(i);
            // Characters already typed are dimmed; this works because currentInput is always a
            // prefix of the target.
            boolean typed = i < currentInput.length();
            g.m_280056_(f_96547_, String.valueOf(c), tx, curY, typed ? 0xFF555555 : 0xFF00FFFF, false);
            tx += 12;
        }

        curY += 20;

        // Input del Jugador
        g.m_280056_(f_96547_, "> " + currentInput, cx, curY, 0xFF00FF99, false);
        
        // Cursor Parpadeante
        assert f_96541_ != null;
        assert f_96541_.f_91073_ != null;
        // The cursor blinks, visible while f_91073_.m_46467_() / 10 is even, which switches it
        // every 10 units of that value.
        if ((f_96541_.f_91073_.m_46467_() / 10) % 2 == 0) {
            int iw = f_96547_.m_92895_("> " + currentInput);
            g.m_280509_(cx + iw + 2, curY, cx + iw + 8, curY + 9, 0xFF00FF99);
        }

        curY += 15;
        g.m_280509_(cx, curY, sx + termW - padding, curY + 1, 0xFF005544);
        curY += 5;

        // Logs
        g.m_280056_(f_96547_, "[SYS] Conexión establecida...", cx, curY, 0xFF555555, false);
        curY += 10;
        g.m_280056_(f_96547_, "[SYS] Descifrando protocolo de seguridad...", cx, curY, 0xFF555555, false);
        curY += 10;
        g.m_280056_(f_96547_, "§3[SYS] Introduce los códigos para obtener acceso.", cx, curY, 0xFFBBBBBB, false);

        g.m_280056_(f_96547_, "R:" + range + "bl", sx + termW - padding - 35, sy + termH - padding - 10, 0xFF555555, false);

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Uppercasing lets a-f be typed in lower case; any other character falls through to super.
        String s = String.valueOf(codePoint).toUpperCase();
        if (CHARS.contains(s)) {
            handleInput(s.charAt(0));
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    private void playSound(SoundEvent sound, float pitch) {
        assert f_96541_ != null;
        assert f_96541_.f_91073_ != null;
        assert f_96541_.f_91074_ != null;
        f_96541_.f_91073_.m_7785_(f_96541_.f_91074_.m_20185_(), f_96541_.f_91074_.m_20186_(), f_96541_.f_91074_.m_20189_(),
                sound, SoundSource.PLAYERS, 0.4f, pitch, false);
    }

    private void handleInput(char c) {
        // Ignores keys once the code is fully typed.
        if (currentInput.length() >= currentTargetCode.length()) return;

        char targetChar = currentTargetCode.charAt(currentInput.length());

        // Al acertar, el sonido varía según el avance del código para que sea más musical
        if (c == targetChar) {
            currentInput += c;
            // ARPEGIO MUSICAL: El tono sube con cada letra acertada del código
            playSound(SoundEvents.f_12490_.m_203334_(), 1.5f + (currentInput.length() * 0.05f));

            // A finished code clears one firewall, then either ends the game or issues the next
            // code.
            if (currentInput.length() == currentTargetCode.length()) {
                currentFirewall++;
                if (currentFirewall >= totalFirewalls) {
                    onHackSuccess();
                } else {
                    playSound(SoundEvents.f_11871_, 1.2f); // Sonido de acierto de firewall
                    generateNewCode();
                }
            }
        } else {
            playSound(SoundEvents.f_12209_.m_203334_(), 0.6f); // Sonido de fallo
            // A wrong key with a totem spends one charge, adds 100 ticks up to the maximum and
            // clears the input, so the same code must be retyped from its start.
            if (totemCharges > 0) {
                totemCharges--;
                assert f_96541_ != null;
                assert f_96541_.f_91074_ != null;
                f_96541_.f_91074_.m_5661_(Component.m_237113_("§e[SYS] Error bloqueado por Totem. Continuando..."), true);
                currentTimeTicks = Math.min(currentTimeTicks + 100, maxTimeTicks);
                currentInput = ""; 
                NetworkHandler.INSTANCE.sendToServer(new TotemConsumePacket());
            } else {
                // Without a totem the typed prefix is kept but 100 ticks are lost, floored at 0;
                // the countdown handles the empty timer on its next call.
                currentTimeTicks = Math.max(0, currentTimeTicks - 100); 
            }
        }
    }

    private void onHackSuccess() {
        CompoundTag tag = toolStack.m_41782_() ? toolStack.m_41783_() : new CompoundTag();
        // The heart upgrade also counts as amethyst, so it enables the ore label too.
        boolean hasAmethyst = tag.m_128471_("upg_amethyst") || tag.m_128471_("upg_heart");
        String target = tag.m_128461_("amethyst_target");
        
        // Set what: target ore name or generic containers label
        String what;
        // Without amethyst, with no target set, or with "chests_only", the message shows the
        // generic container label instead of an ore name.
        if (!hasAmethyst || target.isEmpty() || target.equals("chests_only")) {
            what = "Cofres / Contenedores";
        } else {
            what = ChestHighlightRenderer.friendlyOreName(target);
        }

        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;
        
        // Sonido de Éxito Final
        playSound(SoundEvents.f_12275_, 1.0f);
        f_96541_.f_91074_.m_5661_(Component.m_237113_("§a[SYS] ACCESO CONCEDIDO. Escaneando: §e" + what + "§a..."), true);
        
        // Iniciamos el escáner en el cliente.
        ChestHighlightRenderer.startRevealing(range, this.toolStack);
        
        // Notificamos al servidor del éxito.
        NetworkHandler.INSTANCE.sendToServer(new HackSuccessPacket());

        // Closes only after the scan has started and the packet is sent.
        m_7379_(); 
    }

    @Override public boolean m_7043_() { return false; }
}
