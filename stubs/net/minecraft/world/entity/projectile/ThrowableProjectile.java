// Stand-in for Minecraft's ThrowableProjectile (not the real class): each tick it moves by its motion (with gravity) in small steps; the first step into a non-air block (or a block entity) calls onHit.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        AABB box = shooter.m_20191_();
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + (box.f_82292_ - box.f_82289_) * 0.85 - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) return;
        Vec3 motion = m_20184_();
        Vec3 from = m_20182_();
        int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() / 0.25));
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.m_82549_(motion.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!m_9236_().m_8055_(pos).m_60795_() || m_9236_().m_7702_(pos) != null) {
                m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
                m_6532_(new BlockHitResult(at, Direction.UP, pos, false));
                return;
            }
        }
        m_6034_(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        m_20256_(motion.m_82490_(0.99).m_82520_(0, -0.03, 0));
    }
}
