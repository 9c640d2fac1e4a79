// Stand-in for Minecraft's EntityDataAccessor (not the real class): the id of one synched field.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    final int id;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; }
}
