// Stand-in for Forge's ForgeSpawnEggItem (not the real class): an egg that spawns its entity type where it is used.
package net.minecraftforge.common;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.typeSupplier = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return typeSupplier.get(); }

    // Stand-in: the egg's two colours (layer 0 background, 1 highlight).
    public int color(int layer) { return layer == 0 ? backgroundColor : highlightColor; }

    // Spawns on top of the clicked block (the stand-in's UseOnContext has no clicked face).
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos at = context.m_8083_().m_7494_();
        Entity entity = m_43228_(stack.m_41783_()).m_20615_(level);
        if (entity != null) {
            entity.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
            level.m_7967_(entity);
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
