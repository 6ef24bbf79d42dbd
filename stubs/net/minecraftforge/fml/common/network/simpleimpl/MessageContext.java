// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common.network.simpleimpl;

import javax.annotation.Nullable;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    @Nullable private final NetHandlerPlayServer serverHandler;
    public final Side side;

    public MessageContext(@Nullable NetHandlerPlayServer serverHandler, Side side) {
        this.serverHandler = serverHandler;
        this.side = side;
    }

    /**
     * Gives null for a context built without a server handler, as on the client; Forge's version
     * casts the handler instead.
     */
    public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}
