// Stand-in for Minecraft's AbstractWidget (not the real class): bounds, message, active/visible, focus, tooltip, clicks.
package net.minecraft.client.gui.components;

import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int f_93620_, f_93621_;
    protected int f_93618_, f_93619_;
    private Component message;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    private boolean focused;
    @Nullable private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x; f_93621_ = y; f_93618_ = width; f_93619_ = height; this.message = message;
    }

    public int m_252754_() { return f_93620_; }
    public int m_252907_() { return f_93621_; }
    public int m_5711_() { return f_93618_; }
    public int m_93694_() { return f_93619_; }
    public Component m_6035_() { return message; }
    public void m_257544_(@Nullable Tooltip tooltip) { this.tooltip = tooltip; }
    @Nullable public Tooltip tooltip() { return tooltip; }
    public boolean m_93696_() { return focused; }
    public void m_93692_(boolean focused) { this.focused = focused; }

    /**
     * The game's widget also records whether the mouse is over it before drawing, but this stub
     * keeps no hover state.
     */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) m_87963_(g, mouseX, mouseY, partialTick);
    }
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    public boolean m_5953_(double x, double y) {
        return f_93623_ && f_93624_ && x >= f_93620_ && y >= f_93621_ && x < f_93620_ + f_93618_ && y < f_93621_ + f_93619_;
    }
    /**
     * Unlike the game's widget, a click here plays no button sound.
     */
    public boolean m_6375_(double x, double y, int button) {
        if (button != 0 || !m_5953_(x, y)) return false;
        m_5716_(x, y);
        return true;
    }
    public void m_5716_(double x, double y) {}
    public boolean m_5534_(char c, int modifiers) { return false; }
}
