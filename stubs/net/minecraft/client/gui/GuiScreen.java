// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    protected Minecraft field_146297_k = Minecraft.func_71410_x();
    protected FontRenderer field_146289_q = field_146297_k.field_71466_p;
    protected RenderItem field_146296_j = field_146297_k.func_175599_af();
    public List<GuiButton> field_146292_n = new ArrayList<>();

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    /** The stack's name. */
    public List<String> func_191927_a(ItemStack stack) {
        return Collections.singletonList(I18n.func_135052_a(stack.func_77973_b().func_77658_a() + ".name"));
    }

    /** Public here, so that a test can press a button. */
    public void func_146284_a(GuiButton button) {}
}
