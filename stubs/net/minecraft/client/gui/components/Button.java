// Stand-in for Minecraft's Button (not the real class): a labelled widget whose click runs its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    protected final OnPress f_93717_;

    protected Button(Builder b) {
        super(b.x, b.y, b.width, b.height, b.message);
        f_93717_ = b.onPress;
        m_257544_(b.tooltip);
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void m_5691_() { f_93717_.m_93750_(this); }

    @Override public void m_5716_(double x, double y) { m_5691_(); }

    /**
     * Only the label is drawn here, with no button background behind it as the game draws one.
     */
    @Override protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280137_(Minecraft.m_91087_().f_91062_, m_6035_().getString(), m_252754_() + f_93618_ / 2,
                m_252907_() + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public interface OnPress { void m_93750_(Button button); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private Tooltip tooltip;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252794_(int x, int y) { this.x = x; this.y = y; return this; }
        public Builder m_253046_(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder m_252987_(int x, int y, int width, int height) { return m_252794_(x, y).m_253046_(width, height); }
        public Builder m_257505_(Tooltip tooltip) { this.tooltip = tooltip; return this; }
        public Button m_253136_() { return new Button(this); }
    }
}
