// Stand-in for Minecraft's MultiBufferSource (not the real class): hands out a do-nothing VertexConsumer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final VertexConsumer consumer = new VertexConsumer() {};

        @Override public VertexConsumer m_6299_(RenderType type) { return consumer; }
        public void m_109911_() {}
        public void m_109912_(RenderType type) {}
    }
}
