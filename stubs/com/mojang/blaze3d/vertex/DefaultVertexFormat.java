// Stand-in for Mojang's DefaultVertexFormat (not the real class): position and colour only.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
}
