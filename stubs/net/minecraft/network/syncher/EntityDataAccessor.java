// Stand-in for Minecraft's EntityDataAccessor (not the real class): the id and value type of one synched field.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    final int id;
    final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    @Override public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == id; }
    @Override public int hashCode() { return id; }
}
