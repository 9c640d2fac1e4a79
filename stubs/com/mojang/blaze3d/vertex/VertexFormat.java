// Stand-in for Mojang's VertexFormat (not the real class): a marker with the draw mode used.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { DEBUG_LINES }
}
