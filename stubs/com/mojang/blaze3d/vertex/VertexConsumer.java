// Stand-in for Mojang's VertexConsumer (not the real class): a marker; the stand-in keeps no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
