// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78040_i = new CreativeTabs();
}
