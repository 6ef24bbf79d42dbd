package pellaren.omlib.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import pellaren.omlib.api.permission.IOwnedHost;
import pellaren.omlib.api.tile.IHasTrustManager;
import pellaren.omlib.util.player.PlayerUtil;

/**
 * Client → server: the player asked to release a block's ownership. Only
 * {@code IOwnedHost} hosts respond, and the server re-runs the owner-level
 * permission check before clearing anything.
 */
public class MessageDisown implements IMessage {

  private BlockPos pos;

  public MessageDisown() {
  }

  public MessageDisown(BlockPos pos) {
    this.pos = pos;
  }

  @Override
  public void fromBytes(ByteBuf buf) {
    pos = BlockPos.func_177969_a(buf.readLong());
  }

  @Override
  public void toBytes(ByteBuf buf) {
    buf.writeLong(pos.func_177986_g());
  }

  static void handle(final MessageDisown message, final EntityPlayerMP player) {
    // Unloaded, distant or non-trust-managed positions are ignored without feedback.
    PacketValidation.find(player, message.pos, IHasTrustManager.class).ifPresent(host -> {
      // Only hosts implementing IOwnedHost can be disowned. Others get no reply, and the
      // permission check below is never reached for them.
      if (!(host instanceof IOwnedHost)) {
        return;
      }
      // The owner-level check is run again on the server against the sender. A failure sends the
      // shared denial and changes nothing.
      if (!host.getTrustManager().core().canPerformOwnerAction(PlayerUtil.getPlayerInfo(player))) {
        PacketValidation.sendNoPermission(player);
        return;
      }
      ((IOwnedHost) host).clearOwner();
      // Confirmation is sent only after ownership was cleared.
      player.func_146105_b(new TextComponentTranslation("text.omlib.disowned"), true);
    });
  }

  public static class MessageHandlerDisown implements IMessageHandler<MessageDisown, IMessage> {

    @Override
    public IMessage onMessage(final MessageDisown message, MessageContext ctx) {
      // Handling runs on the main server thread, where block entities may be touched, and null
      // means no reply packet.
      PacketValidation.schedule(ctx, player -> handle(message, player));
      return null;
    }
  }
}
