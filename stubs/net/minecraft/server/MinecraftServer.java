// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.server;

import javax.annotation.Nullable;

public class MinecraftServer {
    private final boolean dedicated;
    @Nullable private final String owner;

    /** An integrated server has the name of the player whose game runs it. */
    public MinecraftServer(boolean dedicated, @Nullable String owner) {
        this.dedicated = dedicated;
        this.owner = owner;
    }

    public boolean func_71262_S() { return dedicated; }

    @Nullable
    public String func_71214_G() { return owner; }
}
