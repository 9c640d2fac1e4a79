// Stand-in for Minecraft's Projectile (not the real class): an owned entity that is shot and reacts to block hits.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    @Nullable private Entity owner;

    Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }

    @Nullable public Entity m_19749_() { return owner != null && !owner.m_213877_() ? owner : null; }

    /**
     * The inaccuracy argument is ignored here, while Minecraft adds a random spread scaled by it
     * to the direction.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
        m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal)));
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_8060_(BlockHitResult result) { }

    /**
     * Nothing is written here, while Minecraft saves the owner's UUID and its shot flags.
     */
    @Override protected void m_7380_(CompoundTag tag) { }
    @Override protected void m_7378_(CompoundTag tag) { }
}
