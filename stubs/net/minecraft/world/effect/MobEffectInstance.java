// Stand-in for Minecraft's MobEffectInstance (not the real class): an effect that counts its duration down.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect m_19544_() { return effect; }

    // Counts one tick down; false once the effect has run out.
    public boolean m_19552_(net.minecraft.world.entity.LivingEntity entity, Runnable onUpdate) { return --duration > 0; }
}
