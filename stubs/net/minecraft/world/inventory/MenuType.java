// Stand-in for Minecraft's MenuType (not the real class): builds a menu, with Forge's extra-data form.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    public static final MenuType<ChestMenu> f_39957_ = chest("generic_9x1", 1);
    public static final MenuType<ChestMenu> f_39958_ = chest("generic_9x2", 2);
    public static final MenuType<ChestMenu> f_39959_ = chest("generic_9x3", 3);
    public static final MenuType<ChestMenu> f_39960_ = chest("generic_9x4", 4);
    public static final MenuType<ChestMenu> f_39961_ = chest("generic_9x5", 5);
    public static final MenuType<ChestMenu> f_39962_ = chest("generic_9x6", 6);

    private final MenuSupplier<T> constructor;

    // Stand-in constructor: the real one also takes the feature flags.
    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    private static MenuType<ChestMenu> chest(String name, int rows) {
        MenuType<ChestMenu>[] self = new MenuType[1];
        self[0] = new MenuType<>((id, inv) -> new ChestMenu(self[0], id, inv, new SimpleContainer(9 * rows), rows));
        ForgeRegistries.MENU_TYPES.register(new ResourceLocation(name), self[0]);
        return self[0];
    }

    public T m_39985_(int containerId, Inventory inventory) { return constructor.m_39994_(containerId, inventory); }

    @Override
    public T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(windowId, playerInv, extraData) : m_39985_(windowId, playerInv);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int containerId, Inventory inventory);
    }
}
