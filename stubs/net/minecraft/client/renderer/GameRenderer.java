// Stand-in for Minecraft's GameRenderer (not the real class): hands out shaders by name; here none.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172811_() { return null; }
}
