// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() { super(false); }

    /** Runs the task at once: the stand-in has one thread. */
    public void func_152344_a(Runnable task) { task.run(); }
}
