// Stand-in for Minecraft's RelativeMovement (not the real class): which teleport coordinates are relative; the mod passes none.
package net.minecraft.world.entity;

public enum RelativeMovement { }
