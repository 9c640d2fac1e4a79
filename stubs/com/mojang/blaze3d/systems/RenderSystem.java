// Stand-in for Mojang's RenderSystem (not the real class): GL state calls that do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
}
