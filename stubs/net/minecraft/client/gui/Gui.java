// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.gui;

public class Gui {
    protected float field_73735_i;
}
