// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.Nullable;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;

/** The client: a screen, a player, a font; nothing is rendered. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    @Nullable public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderItem renderItem = new RenderItem();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft func_71410_x() { return INSTANCE; }

    public void func_147108_a(@Nullable GuiScreen screen) { field_71462_r = screen; }

    public RenderItem func_175599_af() { return renderItem; }

    /** Queued for the client's next tick, as from the network thread. */
    public void func_152344_a(Runnable task) { tasks.add(task); }

    /** runTick: runs what was scheduled. */
    public void func_71407_l() {
        while (!tasks.isEmpty()) tasks.remove().run();
    }
}
