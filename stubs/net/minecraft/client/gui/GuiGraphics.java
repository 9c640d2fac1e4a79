// Stand-in for Minecraft's GuiGraphics (not the real class): records the strings, rectangles and items drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}
    public record Rect(int x1, int y1, int x2, int y2, int color, boolean outline) {}
    public record DrawnItem(ItemStack stack, int x, int y, boolean tooltip) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Rect> rects = new ArrayList<>();
    public final List<DrawnItem> items = new ArrayList<>();

    public List<String> strings() { return texts.stream().map(Text::text).toList(); }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { rects.add(new Rect(x1, y1, x2, y2, color, false)); }
    public void m_280637_(int x, int y, int w, int h, int color) { rects.add(new Rect(x, y, x + w, y + h, color, true)); }

    public int m_280488_(Font font, String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); }
    /**
     * The shadow flag is ignored here, while the game's class draws the text with a drop shadow
     * when the flag is set.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color));
        return x + font.m_92895_(text);
    }
    public void m_280137_(Font font, String text, int x, int y, int color) { m_280488_(font, text, x - font.m_92895_(text) / 2, y, color); }

    public void m_280480_(ItemStack stack, int x, int y) { items.add(new DrawnItem(stack, x, y, false)); }
    public void m_280153_(Font font, ItemStack stack, int x, int y) { items.add(new DrawnItem(stack, x, y, true)); }
}
