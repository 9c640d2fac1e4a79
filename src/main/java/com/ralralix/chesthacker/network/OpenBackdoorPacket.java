package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.block.NexusRegistry;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import net.minecraftforge.network.NetworkEvent;

/**
 * Remote access to a botnet node: opens the chest to the sender, from any distance, when the sender
 * infected it or owns a nexus that lists it.
 */
public class OpenBackdoorPacket {
    private final BlockPos chestPos;

    public OpenBackdoorPacket(BlockPos chestPos) {
        this.chestPos = chestPos;
    }

    public OpenBackdoorPacket(FriendlyByteBuf buf) {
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
            if (!mayAccess(level, player.m_20148_()) || !openChest(player, level, chestPos)) {
                player.m_5661_(Component.m_237113_("§c[!] Acceso denegado: el nodo no pertenece a tu red."), true);
            }
        });
        ctx.setPacketHandled(true);
        return true;
    }

    private boolean mayAccess(ServerLevel level, UUID id) {
        if (id.equals(ChestInfectionTracker.get(level).getAttacker(chestPos))) return true;
        for (BlockPos nexusPos : NexusRegistry.getAllNexusPositions()) {
            if (level.m_7702_(nexusPos) instanceof NexusBlockEntity nexus && id.equals(nexus.getOwner())
                    && nexus.getConnectedChests().containsKey(chestPos)) return true;
        }
        return false;
    }

    /**
     * Opens the chest's item handler to the player as a vanilla chest menu, the same way a
     * successful brute force does; the menu stays valid while the same block entity is there.
     * Returns false when the block has no modifiable item handler.
     */
    static boolean openChest(ServerPlayer player, ServerLevel level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        IItemHandler h = be != null ? be.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null) : null;
        if (!(h instanceof IItemHandlerModifiable handler)) return false;
        player.m_5893_(new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237113_("§5[BACKDOOR] §dBotnet Node");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                int rows = Math.max(1, Math.min(6, (int) Math.ceil(h.getSlots() / 9.0)));
                MenuType<ChestMenu> type = switch (rows) {
                    case 1 -> MenuType.f_39957_;
                    case 2 -> MenuType.f_39958_;
                    case 3 -> MenuType.f_39959_;
                    case 4 -> MenuType.f_39960_;
                    case 5 -> MenuType.f_39961_;
                    default -> MenuType.f_39962_;
                };
                return new ChestMenu(type, id, inv, new RecipeWrapper(handler), rows) {
                    @Override
                    public boolean m_6875_(Player p) {
                        return level.m_7702_(pos) == be;
                    }
                };
            }
        });
        return true;
    }
}
