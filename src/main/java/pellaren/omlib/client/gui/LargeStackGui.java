/*
 * Renders containers whose LargeStackSlot entries can hold more than an item's normal stack size.
 * Each frame those slots are hidden while the base screen draws, then made visible again in the
 * foreground pass and drawn here. Counts too wide for a cell are drawn scaled. Tooltips for these
 * slots gain a line with the count and the slot limit. The hidden flag is state on the slots
 * themselves, so the order hide, base draw, foreground unhide, restore must be kept.
 */
package pellaren.omlib.client.gui;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

import pellaren.omlib.container.LargeStackSlot;

/** Shared GUI handling for LargeStackSlot - hide, render, and tooltip. */
public abstract class LargeStackGui extends BlockingAbstractGuiContainer {

    /**
     * Widest count text, in pixels, that fits one slot cell; wider counts are scaled down to this
     * width.
     */
    private static final int COUNT_WIDTH = 18;
    /**
     * Offset from the slot's top-left to the bottom-right point where a scaled count is anchored.
     */
    private static final int COUNT_RIGHT = 17;
    /**
     * Z level set on the screen and item renderer while drawing a large slot, reset to 0
     * afterwards.
     */
    private static final float SLOT_Z = 100.0F;

    protected LargeStackGui(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partial) {
        setLargeSlotsHidden(true); // hide first so the default renderer skips them

        // The finally clears the hidden flag even if the base render throws, so it never stays set
        // after a failed frame.
        try {
            super.func_73863_a(mouseX, mouseY, partial);
        } finally {
            setLargeSlotsHidden(false);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        setLargeSlotsHidden(false); // visible again so they can be rendered here
        RenderHelper.func_74520_c();

        // Only enabled slots holding an item are drawn, at their own slot coordinates.
        for (Slot slot : field_147002_h.field_75151_b)
            if (slot instanceof LargeStackSlot && slot.func_111238_b() && slot.func_75216_d())
                renderLargeSlot(slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f);

        RenderHelper.func_74518_a();
    }

    @Override
    @Nonnull
    public List<String> func_191927_a(ItemStack itemStack) {
        List<String> tooltip = super.func_191927_a(itemStack);
        Slot slot = getSlotUnderMouse();

        // Identity comparison ties the tooltip to the hovered slot's own stack, not an equal stack
        // elsewhere.
        if (slot instanceof LargeStackSlot && slot.func_75211_c() == itemStack) {
            int slotLimit = slot.func_178170_b(itemStack);

            // The line is added only when the slot exceeds the item's normal max. For example, a
            // limit of 256 for an item stacking to 64 adds a line with the count and 256.
            if (slotLimit > itemStack.func_77976_d()) {
                // The list from super is copied before adding so it is never mutated in place.
                tooltip = new ArrayList<>(tooltip);
                tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tooltip.omlib.slot_count",
                        itemStack.func_190916_E(), slotLimit));
            }
        }

        return tooltip;
    }

    @Override
    public List<Rectangle> getBlockingAreas() {
        // A fresh empty list each call: these screens add no blocking areas.
        return new ArrayList<>();
    }

    private void setLargeSlotsHidden(boolean hidden) {
        for (Slot slot : field_147002_h.field_75151_b)
            if (slot instanceof LargeStackSlot)
                ((LargeStackSlot) slot).setHidden(hidden);
    }

    private void renderLargeSlot(ItemStack stack, int x, int y) {
        // Counts wider than one cell are drawn scaled down below instead of by the overlay.
        String count = stack.func_190916_E() == 1 ? null : Integer.toString(stack.func_190916_E());
        // A count of 1 has no text and width 0, so drawCount is false for it.
        int countWidth = count == null ? 0 : field_146289_q.func_78256_a(count);
        boolean drawCount = countWidth > COUNT_WIDTH;

        field_73735_i = SLOT_Z;
        field_146296_j.field_77023_b = SLOT_Z;
        GlStateManager.func_179126_j();
        field_146296_j.func_184391_a(field_146297_k.field_71439_g, stack, x, y);
        // An empty string suppresses the overlay's own number when the scaled one follows.
        // Otherwise the overlay draws count, and null with a count of 1 draws no number.
        field_146296_j.func_180453_a(field_146289_q, stack, x, y, drawCount ? "" : count);
        field_146296_j.field_77023_b = 0.0F;
        field_73735_i = 0.0F;

        if (drawCount) {
            // For example, a count 24 pixels wide gives scale 18 / 24 = 0.75.
            float scale = (float) COUNT_WIDTH / countWidth;
            // Lighting, depth test and blending are turned off so the text draws over the item.
            // They are turned back on after the matrix pop.
            GlStateManager.func_179140_f();
            GlStateManager.func_179097_i();
            GlStateManager.func_179084_k();
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(x + COUNT_RIGHT, y + COUNT_RIGHT, 0.0F); // bottom-right corner
            GlStateManager.func_179152_a(scale, scale, 1.0F); // shrink the digits to fit one cell
            // Drawing at -countWidth and one line up puts the text's right and bottom edges on the
            // anchor, so the shrunk digits stay in the corner.
            field_146289_q.func_175063_a(count, -countWidth, -field_146289_q.field_78288_b + 1, 0xFFFFFF);
            GlStateManager.func_179121_F();
            GlStateManager.func_179145_e();
            GlStateManager.func_179126_j();
            GlStateManager.func_179147_l();
        }
    }
}
