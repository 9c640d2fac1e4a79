// Stand-in for Minecraft's MutableComponent (not the real class): a piece of text.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof Component c && c.getString().equals(text); }
    @Override public int hashCode() { return text.hashCode(); }
}
