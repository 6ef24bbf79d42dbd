// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.renderer;

/** Nothing is rendered. */
public class RenderHelper {
    public static void func_74520_c() {}

    public static void func_74518_a() {}
}
