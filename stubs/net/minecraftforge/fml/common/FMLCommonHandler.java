// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    /** The server's thread is named "Server thread"; every other thread is the client's. */
    public Side getEffectiveSide() {
        return "Server thread".equals(Thread.currentThread().getName()) ? Side.SERVER : Side.CLIENT;
    }
}
