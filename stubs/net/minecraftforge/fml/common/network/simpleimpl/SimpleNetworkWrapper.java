// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Delivers within this one process: each message is encoded, decoded into a new instance and
 * handed to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>())
                    .put(discriminator, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        types.put(discriminator, type);
        discriminators.put(type, discriminator);
    }

    /** From the client's player to its server-side self. */
    public void sendToServer(IMessage message) {
        deliver(message, new MessageContext(Minecraft.func_71410_x().field_71439_g.connection, Side.SERVER));
    }

    /**
     * The player argument is ignored, and the message reaches this process's client-side handler;
     * Forge sends it only over that player's connection.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, new MessageContext(null, Side.CLIENT)); }

    private void deliver(IMessage message, MessageContext ctx) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException("Undefined discriminator for " + message.getClass());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        IMessageHandler<IMessage, ?> handler = handlers.getOrDefault(ctx.side, new HashMap<>()).get((int) buf.readByte());
        if (handler == null) throw new IllegalStateException(name + " has no " + ctx.side + " handler for " + message.getClass());
        try {
            IMessage received = types.get(discriminator).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            // A non-null reply from the handler is dropped here, while Forge sends it back to the
            // sender.
            handler.onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
