// Stand-in for Minecraft's ArmorItem (not the real class): an armour piece of a material for one slot.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41487_(1));
    }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
