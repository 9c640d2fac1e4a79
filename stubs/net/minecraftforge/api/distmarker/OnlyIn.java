// Stand-in for Forge's OnlyIn (not the real class): marks client-only code; nothing strips it here.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
