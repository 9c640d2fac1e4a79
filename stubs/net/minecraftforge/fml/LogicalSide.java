// Stand-in for Forge's LogicalSide (not the real class): client or server logic.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
