// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

/** Button 0 is Yes, button 1 is No. */
public class GuiYesNo extends GuiScreen {
    private final GuiYesNoCallback callback;
    public final String title, message;
    private final int id;

    public GuiYesNo(GuiYesNoCallback callback, String title, String message, int id) {
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.id = id;
        // Buttons are added at construction here; Minecraft adds them in initGui.
        field_146292_n.add(new GuiButton(0, 0, 0, 150, 20, I18n.func_135052_a("gui.yes")));
        field_146292_n.add(new GuiButton(1, 160, 0, 150, 20, I18n.func_135052_a("gui.no")));
    }

    @Override
    public void func_146284_a(GuiButton button) { callback.func_73878_a(button.field_146127_k == 0, id); }
}
