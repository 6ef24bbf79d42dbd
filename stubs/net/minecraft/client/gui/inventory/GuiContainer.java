// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.gui.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    @Nullable protected Slot field_147006_u;

    public GuiContainer(Container container) { field_147002_h = container; }

    /** Finds the hovered slot, draws each enabled slot's stack, then the foreground. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (!slot.func_111238_b()) continue;
            // Mouse is compared to raw slot coordinates here; Minecraft subtracts guiLeft/guiTop
            // and widens each box a pixel.
            if (mouseX >= slot.field_75223_e && mouseX < slot.field_75223_e + 16
                    && mouseY >= slot.field_75221_f && mouseY < slot.field_75221_f + 16) field_147006_u = slot;
            if (!slot.func_75211_c().func_190926_b()) {
                field_146296_j.func_184391_a(field_146297_k.field_71439_g, slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f);
                field_146296_j.func_180453_a(field_146289_q, slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f, null);
            }
        }
        func_146979_b(mouseX, mouseY);
    }

    @Nullable
    public Slot getSlotUnderMouse() { return field_147006_u; }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {}
}
