/*
 * A client screen for hiring a mercenary entity. When its widgets are built, it scans the local
 * player's inventory, summing Items.f_42616_ stacks as emeralds and taking the target from the
 * first Items.f_42516_ stack whose tag holds AttackerUUID. It shows the tier, a cost of tier × 10
 * and the target. The hunt button is enabled only when both checks pass; it sends a
 * MercenaryHuntPacket with the entity id and target UUID, then closes. The checks run per widget
 * build, not per draw, so inventory changes while the screen is open are not shown until the next
 * build.
 */
package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.network.MercenaryHuntPacket;
import com.ralralix.chesthacker.network.NetworkHandler;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MercenaryScreen extends Screen {

    private final int entityId;
    private final int tier;
    private final int cost;

    private UUID targetUUID = null;
    private String targetName = "Ninguno";
    private boolean hasPaper = false;
    private boolean hasEmeralds = false;

    public MercenaryScreen(int entityId, int tier) {
        super(Component.m_237113_("Contrato: Mercenario"));
        this.entityId = entityId;
        this.tier = tier;
        // Cost grows linearly with tier; tier 3 costs 30.
        this.cost = tier * 10;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        Player player = Minecraft.m_91087_().f_91074_;
        // With no player, nothing is scanned and no buttons are added, so only the panel and the
        // default "Ninguno" target are drawn.
        if (player == null) return;

        // 1. Verificar Esmeraldas
        int emeraldCount = 0;
        // Walks every inventory slot, summing emerald counts and looking for the intrusion record
        // in the same pass.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == Items.f_42616_) emeraldCount += stack.m_41613_();
            
            // 2. Buscar papel de intrusión
            if (stack.m_41720_() == Items.f_42516_ && stack.m_41782_()) {
                 CompoundTag tag = stack.m_41783_();
                 // The !hasPaper check makes the first qualifying stack win; later stacks with
                 // other attackers are ignored.
                 if (tag.m_128441_("AttackerUUID") && !hasPaper) {
                     targetUUID = tag.m_128342_("AttackerUUID");
                     targetName = tag.m_128461_("AttackerName");
                     hasPaper = true;
                 }
            }
        }

        // player.m_7500_() being true satisfies the emerald check whatever the count.
        hasEmeralds = emeraldCount >= cost || player.m_7500_();

        int startX = (this.f_96543_ - 200) / 2;
        int startY = (this.f_96544_ - 180) / 2;

        Button huntBtn = Button.m_253074_(Component.m_237113_("§a[ INICIAR CAZERÍA ]"), b -> {
            // The conditions are checked again at press time, besides the button's enabled state.
            if (hasPaper && hasEmeralds && targetUUID != null) {
                NetworkHandler.INSTANCE.sendToServer(new MercenaryHuntPacket(this.entityId, targetUUID));
                this.m_7379_();
            }
        }).m_252987_(startX + 25, startY + 140, 150, 20).m_253136_();
        
        // hasPaper is set only together with a targetUUID read from the tag, so an enabled button
        // always has a target to send.
        huntBtn.f_93623_ = hasPaper && hasEmeralds;
        m_142416_(huntBtn);
        
        m_142416_(Button.m_253074_(Component.m_237113_("Cancelar"), b -> this.m_7379_())
            .m_252987_(startX + 50, startY + 165, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        
        int startX = (this.f_96543_ - 200) / 2;
        int startY = (this.f_96544_ - 180) / 2;
        
        graphics.m_280509_(startX, startY, startX + 200, startY + 190, 0xEE111111);
        graphics.m_280509_(startX, startY, startX + 200, startY + 25, 0xFF330000);
        
        // Any tier other than 1 or 2 shows the ÉLITE label.
        String tierStr = tier == 1 ? "Novato" : (tier == 2 ? "Experto" : "ÉLITE");
        graphics.m_280137_(this.f_96547_, "§cMERCENARIO RASTREADOR", this.f_96543_ / 2, startY + 8, 0xFF5555);
        
        graphics.m_280488_(this.f_96547_, "Rango: §e" + tierStr, startX + 15, startY + 35, 0xAAAAAA);
        graphics.m_280488_(this.f_96547_, "Coste: §a" + cost + " Esmeraldas", startX + 15, startY + 50, 0xAAAAAA);
        
        graphics.m_280488_(this.f_96547_, "Objetivo:", startX + 15, startY + 75, 0xAAAAAA);
        
        if (hasPaper) {
            graphics.m_280488_(this.f_96547_, "§c" + targetName, startX + 15, startY + 90, 0xFF5555);
        } else {
            graphics.m_280488_(this.f_96547_, "§8[Requiere Registro de Intrusión]", startX + 15, startY + 90, 0x555555);
        }

        // The warning is drawn only when the emerald check fails; the missing-record case is shown
        // in the target line above.
        if (!hasEmeralds) {
            graphics.m_280137_(this.f_96547_, "§cNo tienes suficientes esmeraldas", this.f_96543_ / 2, startY + 120, 0xFF0000);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
