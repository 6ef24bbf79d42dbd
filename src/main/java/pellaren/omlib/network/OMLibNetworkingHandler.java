/*
 * Holds the mod's one network channel, named by the mod id, and registers three message types on
 * it. registerMessages has to run before any send; OMLib.preInit calls it first.
 */
package pellaren.omlib.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import pellaren.omlib.OMLib;

/**
 * The mod's network channel.
 */
public final class OMLibNetworkingHandler {

  public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(OMLib.MODID);

  private OMLibNetworkingHandler() {
  }

  public static void registerMessages() {
    // Discriminators 0 to 2 must stay unique and must match on both ends. Disown and camo-back
    // messages are handled on the server, and config sync on the client.
    INSTANCE.registerMessage(MessageDisown.MessageHandlerDisown.class, MessageDisown.class, 0, Side.SERVER);
    INSTANCE.registerMessage(MessageCamoBack.MessageHandlerCamoBack.class, MessageCamoBack.class, 1, Side.SERVER);
    INSTANCE.registerMessage(MessageConfigSync.MessageHandlerConfigSync.class, MessageConfigSync.class, 2, Side.CLIENT);
  }

  public static void sendMessageToPlayer(IMessage message, EntityPlayerMP player) {
    INSTANCE.sendTo(message, player);
  }
}
