// Stand-in for Minecraft's RenderType (not the real class): a named render type.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    public final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType m_110504_() { return LINES; }
}
