// Stand-in for Minecraft's SoundEvent (not the real class): a sound is only a value; nothing is played.
package net.minecraft.sounds;

public class SoundEvent {
}
