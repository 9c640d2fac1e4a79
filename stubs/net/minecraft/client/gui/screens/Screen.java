// Stand-in for Minecraft's Screen (not the real class): size, font and widgets; clicks and typed chars reach them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    @Nullable protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> children = new ArrayList<>();
    @Nullable private AbstractWidget focused;

    protected Screen(Component title) { f_96539_ = title; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height;
        m_169413_();
        m_7522_(null);
        m_7856_();
    }

    protected void m_7856_() {}
    public void m_7861_() {}
    public void m_86600_() {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { f_96541_.m_91152_(null); }

    protected <T extends AbstractWidget> T m_142416_(T widget) { children.add(widget); return widget; }
    protected void m_169413_() { children.clear(); }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget w : List.copyOf(children)) w.m_88315_(g, mouseX, mouseY, partialTick);
    }
    /**
     * Draws nothing here, while the game's screen paints a background behind its widgets.
     */
    public void m_280273_(GuiGraphics g) {}

    public void m_7522_(@Nullable AbstractWidget widget) {
        if (focused != null) focused.m_93692_(false);
        if (widget != null) widget.m_93692_(true);
        focused = widget;
    }

    public boolean m_6375_(double x, double y, int button) {
        for (AbstractWidget w : List.copyOf(children)) {
            if (w.m_6375_(x, y, button)) { m_7522_(w); return true; }
        }
        return false;
    }
    public boolean m_5534_(char c, int modifiers) { return focused != null && focused.m_5534_(c, modifiers); }

    // Stand-in helpers for tests: the current widgets, a button by its label (formatting codes ignored:
    // exact match first, else the first label containing it), clicking it at its centre, typing, drawing.
    public List<AbstractWidget> widgets() { return List.copyOf(children); }

    @Nullable public Button button(String label) {
        Button contains = null;
        for (AbstractWidget w : children) {
            if (!(w instanceof Button b)) continue;
            String text = Font.withoutFormatting(b.m_6035_().getString());
            if (text.equals(label)) return b;
            if (contains == null && text.contains(label)) contains = b;
        }
        return contains;
    }

    public boolean click(String label) {
        Button b = button(label);
        if (b == null) throw new IllegalArgumentException("no button " + label + " on " + getClass().getSimpleName());
        return m_6375_(b.m_252754_() + b.m_5711_() / 2.0, b.m_252907_() + b.m_93694_() / 2.0, 0);
    }

    public void type(String text) { for (char c : text.toCharArray()) m_5534_(c, 0); }

    public GuiGraphics draw(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics();
        m_88315_(g, mouseX, mouseY, 0);
        return g;
    }
}
