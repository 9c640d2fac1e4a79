// Stand-in for Minecraft's Font (not the real class): 9 px lines, 6 px per visible character (§ codes take none).
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return withoutFormatting(text).codePointCount(0, withoutFormatting(text).length()) * 6; }

    public static String withoutFormatting(String text) { return text == null ? "" : text.replaceAll("§.", ""); }
}
