// Stand-in for Mojang's BufferBuilder (not the real class): keeps no vertices.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}
}
