/*
 * Settles a brute-force attempt on a chest position reported by the client. The server first
 * requires the sender to hold a BruteForceItem in either hand and to pass isNearChest. On success
 * with a modifiable item handler, it opens a generic chest menu over the block entity, uses up one
 * BruteForceItem and clears any ransomware the ChestInfectionTracker holds for that position. On
 * failure it spawns three armoured, buffed Vindicators around the player that target them, sends a
 * warning, and uses up one BruteForceItem.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.BruteForceItem;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import net.minecraftforge.network.NetworkEvent;

public class BruteForceResultPacket {
    private final BlockPos chestPos;
    private final boolean success;

    public BruteForceResultPacket(BlockPos chestPos, boolean success) {
        this.chestPos = chestPos;
        this.success = success;
    }

    public BruteForceResultPacket(FriendlyByteBuf buf) {
        this.chestPos = buf.m_130135_();
        this.success = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(chestPos);
        buf.writeBoolean(success);
    }

    private boolean isNearChest(Player p) {
        // The m_20275_ value to the block centre (coordinates plus 0.5) must be at most 64.0. The
        // opened menu reuses this check, so the menu stops being valid once it fails.
        return p.m_20275_(chestPos.m_123341_() + 0.5, chestPos.m_123342_() + 0.5, chestPos.m_123343_() + 0.5) <= 64.0;
    }

    private static boolean holdsBruteForce(Player p) {
        // Either hand counts here; the consume steps later prefer the main hand.
        return p.m_21205_().m_41720_() instanceof BruteForceItem
                || p.m_21206_().m_41720_() instanceof BruteForceItem;
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // Neither outcome runs unless both checks hold on the server.
            if (!holdsBruteForce(player) || !isNearChest(player)) return;
            ServerLevel level = player.m_284548_();
            
            if (success) {
                // Successful decryption: Open the chest to the player as a vanilla-like GUI
                BlockEntity be = level.m_7702_(chestPos);
                // A missing block entity, or one without the item handler capability, gives null,
                // and null fails the instanceof below.
                IItemHandler h = be != null ? be.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null) : null;

                // If the handler is not modifiable, nothing happens at all: no menu, no item used
                // and no message.
                if (h instanceof IItemHandlerModifiable handler) {
                    player.m_5893_(new MenuProvider() {
                        @Override
                        public Component m_5446_() {
                            return Component.m_237113_("§2[UNLOCKED] §aBotnet Node");
                        }

                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                            RecipeWrapper wrapper = new RecipeWrapper(handler);
                            // Rows are slots divided by 9, rounded up and clamped to 1 to 6. For
                            // example, 27 slots give 3 rows and 54 give 6, and anything above 54
                            // is capped at 6.
                            int rows = Math.min(6, (int) Math.ceil(h.getSlots() / 9.0));
                            if (rows < 1) rows = 1;
                            
                            // Each row count maps to its own generic menu type; the default cannot
                            // be reached after the clamp above.
                            var chestType = switch(rows) {
                                case 1 -> MenuType.f_39957_;
                                case 2 -> MenuType.f_39958_;
                                case 3 -> MenuType.f_39959_;
                                case 4 -> MenuType.f_39960_;
                                case 5 -> MenuType.f_39961_;
                                case 6 -> MenuType.f_39962_;
                                default -> MenuType.f_39962_;
                            };
                            
                            return new ChestMenu(chestType, id, inv, wrapper, rows) {
                                @Override
                                public boolean m_6875_(Player p) {
                                    // Stays valid only while the same block entity instance is at
                                    // chestPos and the player passes isNearChest, so a broken or
                                    // replaced chest invalidates the menu.
                                    return level.m_7702_(chestPos) == be && isNearChest(p);
                                }
                            };
                        }
                    });
                
                    // Consume item
                    ItemStack bf = player.m_21205_();
                    // The main hand is consumed first and the off hand only when the main hand
                    // holds no BruteForceItem, so exactly one item is used even if both hands hold
                    // one.
                    if (bf.m_41720_() instanceof BruteForceItem) {
                        bf.m_41774_(1);
                    } else {
                        bf = player.m_21206_();
                        if (bf.m_41720_() instanceof BruteForceItem) {
                            bf.m_41774_(1);
                        }
                    }

                    ChestInfectionTracker tracker = ChestInfectionTracker.get(level);
                    // Ransomware is removed only when the tracker has an entry; the success
                    // message is sent either way.
                    if (tracker.getRansomware(chestPos) != null) {
                        tracker.removeRansomware(chestPos);
                    }
                    player.m_5661_(Component.m_237113_("§a[BRUTE FORCE] §2Desencriptación Exitosa. Ransomware eliminado."), true);
                }
            } else {
                // Failure: spawn 3 glitched guards around the player
                Vec3 pPos = player.m_20182_();
            for (int i = 0; i < 3; i++) {
                // Guards are placed at 0, 120 and 240 degrees on a circle of radius 2. For i = 1,
                // the offset is about x + 1.73 and z − 1.0.
                double rad = Math.toRadians(120 * i);
                Vindicator v = new Vindicator(EntityType.f_20493_, level);
                v.m_6034_(pPos.f_82479_ + Math.sin(rad) * 2.0, pPos.f_82480_, pPos.f_82481_ + Math.cos(rad) * 2.0);
                v.m_6518_(level, level.m_6436_(player.m_20183_()), MobSpawnType.TRIGGERED, null, null);
                v.m_6710_(player);
                
                // Armor for guards
                v.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
                v.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42473_));
                v.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42474_));
                v.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42475_));
                
                // Buffs
                v.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 6000, 2, false, false));
                v.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 2, false, false));
                    
                    // Mark as glitched guard
                    v.getPersistentData().m_128379_("IsGlitchedGuard", true);
                    level.m_7967_(v);
                }
                // The warning is sent once, after all three guards.
                player.m_5661_(Component.m_237113_("§4[BRUTE FORCE] §cDesencriptación Fallida. Activando Protocolos Reagresivos."), true);
                
                // Consume item
                ItemStack bf = player.m_21205_();
                // Uses the same main-then-off-hand consumption as the success branch.
                if (bf.m_41720_() instanceof BruteForceItem) {
                    bf.m_41774_(1);
                } else {
                    bf = player.m_21206_();
                    if (bf.m_41720_() instanceof BruteForceItem) {
                        bf.m_41774_(1);
                    }
                }
            }
        });
        return true;
    }
}
