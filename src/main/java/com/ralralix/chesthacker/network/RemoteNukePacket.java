package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Runs a virus on one of the sender's botnet nodes: one VIRUS_ITEM from the sender's inventory is
 * used up and the infected chest is emptied.
 */
public class RemoteNukePacket {
    private final BlockPos chestPos;

    public RemoteNukePacket(BlockPos chestPos) {
        this.chestPos = chestPos;
    }

    public RemoteNukePacket(FriendlyByteBuf buf) {
        this.chestPos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(chestPos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            ServerLevel level = player.m_284548_();
            if (!player.m_20148_().equals(ChestInfectionTracker.get(level).getAttacker(chestPos))
                    || !(level.m_7702_(chestPos) instanceof Container chest)) return;
            if (!consumeOne(player, ModItems.VIRUS_ITEM.get())) {
                player.m_5661_(Component.m_237113_("§c[!] Necesitas 1x Virus en el inventario para el NUKE."), true);
                return;
            }
            chest.m_6211_();
            chest.m_6596_();
            player.m_5661_(Component.m_237113_("§4[NUKE] §cInventario del nodo " + chestPos.m_123344_() + " destruido."), true);
        });
        ctx.setPacketHandled(true);
        return true;
    }

    /** Takes one of the item from the first inventory slot holding it; false when there is none. */
    static boolean consumeOne(Player player, Item item) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (s.m_41720_() == item) {
                s.m_41774_(1);
                return true;
            }
        }
        return false;
    }
}
