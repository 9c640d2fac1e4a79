// Stand-in for Minecraft's AbstractVillager (not the real class): a merchant whose offers are made once by updateTrades; the trading player and opening the trading screen are recorded.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    @Nullable private MerchantOffers offers;
    @Nullable public Player tradingScreenPlayer;

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    @Nullable private Player tradingPlayer;

    public void m_7189_(@Nullable Player player) { tradingPlayer = player; }
    public boolean m_35306_() { return tradingPlayer != null; }

    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            m_7604_();
        }
        return offers;
    }

    protected abstract void m_7604_();
    protected abstract void m_8058_(MerchantOffer offer);

    public SoundEvent m_7596_() { return SoundEvents.f_12509_; }

    public void m_45301_(Player player, Component title, int level) { tradingScreenPlayer = player; }
}
