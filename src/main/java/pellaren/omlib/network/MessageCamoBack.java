package pellaren.omlib.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import pellaren.omlib.api.render.camo.ICamoSupport;
import pellaren.omlib.container.ContainerCamo;

/**
 * Client → server: the player asked to return from a camouflage host's menu to
 * the host's parent menu. Hosts without one ignore the message, as do block
 * entities that are not camouflage hosts.
 */
public class MessageCamoBack implements IMessage {

  /**
   * Set by fromBytes or the second constructor, and toBytes needs it set.
   */
  private BlockPos pos;

  /**
   * The network layer builds the message with this no-argument constructor before calling
   * fromBytes.
   */
  public MessageCamoBack() {
  }

  public MessageCamoBack(BlockPos pos) {
    this.pos = pos;
  }

  @Override
  public void fromBytes(ByteBuf buf) {
    // The position travels as one packed long, matching toBytes.
    pos = BlockPos.func_177969_a(buf.readLong());
  }

  @Override
  public void toBytes(ByteBuf buf) {
    buf.writeLong(pos.func_177986_g());
  }

  private static void back(final EntityPlayerMP player, final BlockPos pos) {
    // Lookup fails for unloaded or distant positions and for block entities that are not
    // camouflage hosts.
    PacketValidation.find(player, pos, ICamoSupport.class).ifPresent(host -> {
      // Only navigate while the player has this host's camo container open.
      if (host.hasParentMenu()
          && player.field_71070_bA instanceof ContainerCamo
          && ((ContainerCamo) player.field_71070_bA).getHost() == host) {
        // Reached only when the open container belongs to this same host instance.
        host.openParentMenu(player);
      }
    });
  }

  public static class MessageHandlerCamoBack implements IMessageHandler<MessageCamoBack, IMessage> {

    @Override
    public IMessage onMessage(final MessageCamoBack message, MessageContext ctx) {
      PacketValidation.schedule(ctx, player -> back(player, message.pos));
      // Work runs later on the main thread, and null means no reply packet.
      return null;
    }
  }
}
