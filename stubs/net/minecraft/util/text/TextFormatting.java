// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY('7'), AQUA('b'), RED('c');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
