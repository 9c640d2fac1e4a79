// Stand-in for Minecraft's CompoundTag (not the real class): named tags in a map, read back with defaults.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    private Object value(String key) { return tags.get(key) instanceof ValueTag v ? v.value() : null; }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }

    public void m_128405_(String key, int v) { tags.put(key, new ValueTag(v)); }
    public int m_128451_(String key) { return value(key) instanceof Number n ? n.intValue() : Boolean.TRUE.equals(value(key)) ? 1 : 0; }
    public void m_128356_(String key, long v) { tags.put(key, new ValueTag(v)); }
    public long m_128454_(String key) { return value(key) instanceof Number n ? n.longValue() : 0L; }
    public void m_128350_(String key, float v) { tags.put(key, new ValueTag(v)); }
    public float m_128457_(String key) { return value(key) instanceof Number n ? n.floatValue() : 0f; }
    public void m_128379_(String key, boolean v) { tags.put(key, new ValueTag(v)); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public void m_128362_(String key, UUID v) { tags.put(key, new ValueTag(v)); }
    public UUID m_128342_(String key) { return (UUID) value(key); }
    public boolean m_128403_(String key) { return value(key) instanceof UUID; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The element type argument is ignored here, while the game's version gives an empty list when
     * the stored list holds a different tag type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the map's own form, not the game's SNBT text.
     */
    @Override public String toString() { return tags.toString(); }
}
