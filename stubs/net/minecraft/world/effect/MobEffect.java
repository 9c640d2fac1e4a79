// Stand-in for Minecraft's MobEffect (not the real class): an effect kind; it has no game effect here.
package net.minecraft.world.effect;

public class MobEffect {
}
