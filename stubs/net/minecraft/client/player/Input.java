// Stand-in for Minecraft's Input (not the real class): the local player's movement keys as impulses.
package net.minecraft.client.player;

public class Input {
    public float f_108566_, f_108567_;
    public boolean f_108572_;
}
