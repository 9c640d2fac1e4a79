/*
 * Applies a client-chosen enchantment id and level to an item held by the sender, on the server
 * work queue. The target is the off-hand stack, or the main-hand stack when the off hand is empty.
 * The level is bounded by the range of a HackerToolItem in either hand, main hand first. The
 * enchantment is then merged into the target's existing enchantments, with particles and a sound
 * as feedback.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.HackerToolItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ApplyEnchantmentPacket {

    private final String enchantmentId;
    private final int level;

    public ApplyEnchantmentPacket(String enchantmentId, int level) {
        this.enchantmentId = enchantmentId;
        this.level = level;
    }

    public ApplyEnchantmentPacket(FriendlyByteBuf buf) {
        // Reads the id with a 256-character limit; toBytes must write the string before the int
        // for this order to match.
        this.enchantmentId = buf.m_130136_(256);
        this.level = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.enchantmentId);
        buf.writeInt(this.level);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // Prefer the off-hand item, fall back to the main hand
            ItemStack targetItem = player.m_21206_();
            if (targetItem.m_41619_()) {
                targetItem = player.m_21205_();
            }
            
            // Both hands empty means there is nothing to enchant.
            if (targetItem.m_41619_()) return;
            // The level is held to 1..range of the hacker tool in hand, as the picker screen holds it.
            Item main = player.m_21205_().m_41720_(), off = player.m_21206_().m_41720_();
            // With no HackerToolItem in either hand, cap is 0 and every level fails the check. A
            // tool with range 3, for example, allows levels 1 to 3.
            int cap = main instanceof HackerToolItem tool ? tool.getRange() : off instanceof HackerToolItem tool ? tool.getRange() : 0;
            if (this.level < 1 || this.level > cap) return;

            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(this.enchantmentId));
            // Nothing is applied or played when the registry has no enchantment for this id.
            if (ench != null) {
                Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(targetItem);
                // put replaces any level the item already has for this enchantment, so it can
                // lower that level as well as raise it; other enchantments are kept.
                enchants.put(ench, this.level);
                EnchantmentHelper.m_44865_(enchants, targetItem);
                
                // Effects are sent only for a ServerLevel: 100 particles of one type and 20 of
                // another, centred one block above the player's position, plus a sound.
                if (player.m_9236_() instanceof ServerLevel level) {
                    level.m_8767_(ParticleTypes.f_123809_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        100, 0.5, 0.5, 0.5, 0.2);
                        
                    level.m_8767_(ParticleTypes.f_175827_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        20, 0.3, 0.3, 0.3, 0.1);
                        
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12616_, SoundSource.PLAYERS, 0.8f, 2.0f);
                }
            }
        });
        return true;
    }
}
