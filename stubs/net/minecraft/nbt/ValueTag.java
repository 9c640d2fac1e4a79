// Stand-in for Minecraft's numeric tags (IntTag, LongTag, ByteTag...): one boxed value.
package net.minecraft.nbt;

record ValueTag(Object value) implements Tag {
    @Override public Tag m_6426_() { return this; }
}
