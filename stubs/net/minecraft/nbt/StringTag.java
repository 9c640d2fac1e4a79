// Stand-in for Minecraft's StringTag (not the real class): one string value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    @Override public Tag m_6426_() { return this; }
}
