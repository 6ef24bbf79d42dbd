// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.renderer;

/** Nothing is rendered. */
public class GlStateManager {
    /**
     * Minecraft's versions change OpenGL state; these bodies are empty.
     */
    public static void func_179126_j() {}

    public static void func_179097_i() {}

    public static void func_179145_e() {}

    public static void func_179140_f() {}

    public static void func_179084_k() {}

    public static void func_179147_l() {}

    public static void func_179094_E() {}

    public static void func_179121_F() {}

    public static void func_179109_b(float x, float y, float z) {}

    public static void func_179152_a(float x, float y, float z) {}
}
