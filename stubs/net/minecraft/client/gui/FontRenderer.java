// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Every character is 6 wide; drawn strings are kept, as the screen would show them. */
public class FontRenderer {
    public int field_78288_b = 9;
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) { return 6 * text.length(); }

    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(text);
        return func_78256_a(text);
    }
}
