// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void func_73878_a(boolean result, int id);
}
