// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Draws no item; the overlay writes the count (or the given text) through the font. */
public class RenderItem {
    public float field_77023_b;

    public void func_184391_a(@Nullable EntityLivingBase entity, ItemStack stack, int x, int y) {}

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, @Nullable String text) {
        String shown = text != null ? text : stack.func_190916_E() == 1 ? "" : Integer.toString(stack.func_190916_E());
        if (!shown.isEmpty()) font.func_175063_a(shown, x + 17 - font.func_78256_a(shown), y + 9, 0xFFFFFF);
    }
}
