// Stand-in for Minecraft's SoundEvents (not the real class): the sounds the mod names, as plain values.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    /**
     * Each sound here is a bare object with no id, unlike the game's registered, named sound
     * events.
     */
    public static final SoundEvent f_11671_ = new SoundEvent();
    public static final SoundEvent f_11749_ = new SoundEvent();
    public static final SoundEvent f_11862_ = new SoundEvent();
    public static final SoundEvent f_11871_ = new SoundEvent();
    public static final SoundEvent f_11877_ = new SoundEvent();
    public static final SoundEvent f_12055_ = new SoundEvent();
    public static final SoundEvent f_12275_ = new SoundEvent();
    public static final SoundEvent f_12307_ = new SoundEvent();
    public static final SoundEvent f_12309_ = new SoundEvent();
    public static final SoundEvent f_12310_ = new SoundEvent();
    public static final SoundEvent f_12503_ = new SoundEvent();
    public static final SoundEvent f_12505_ = new SoundEvent();
    public static final SoundEvent f_12506_ = new SoundEvent();
    public static final SoundEvent f_12508_ = new SoundEvent();
    public static final SoundEvent f_12509_ = new SoundEvent();
    public static final SoundEvent f_12513_ = new SoundEvent();
    public static final SoundEvent f_12548_ = new SoundEvent();
    public static final SoundEvent f_12549_ = new SoundEvent();
    public static final SoundEvent f_12601_ = new SoundEvent();
    public static final SoundEvent f_12615_ = new SoundEvent();
    public static final SoundEvent f_12616_ = new SoundEvent();
    public static final SoundEvent f_12645_ = new SoundEvent();
    public static final SoundEvent f_12646_ = new SoundEvent();
    public static final SoundEvent f_271165_ = new SoundEvent();
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(new SoundEvent());
    public static final Holder.Reference<SoundEvent> f_12170_ = new Holder.Reference<>(new SoundEvent());
    public static final Holder.Reference<SoundEvent> f_12209_ = new Holder.Reference<>(new SoundEvent());
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(new SoundEvent());
}
