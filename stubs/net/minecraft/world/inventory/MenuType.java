// Stand-in for Minecraft's MenuType (not the real class): names a kind of menu; menus are built by their MenuProvider.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> f_39957_ = new MenuType<>(null);
    public static final MenuType<ChestMenu> f_39958_ = new MenuType<>(null);
    public static final MenuType<ChestMenu> f_39959_ = new MenuType<>(null);
    public static final MenuType<ChestMenu> f_39960_ = new MenuType<>(null);
    public static final MenuType<ChestMenu> f_39961_ = new MenuType<>(null);
    public static final MenuType<ChestMenu> f_39962_ = new MenuType<>(null);

    // Stand-in constructor: the real one also takes the feature flags.
    public MenuType(MenuSupplier<T> constructor) { }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int containerId, Inventory inventory);
    }
}
