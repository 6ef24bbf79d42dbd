package pellaren.omlib.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import pellaren.omlib.config.ConfigSync;

/**
 * Server → client: a mod's synced config values, as the JSON of {@code ConfigSync.serialize}.
 */
public class MessageConfigSync implements IMessage {

  private String modId;
  private String json;

  public MessageConfigSync() {
  }

  public MessageConfigSync(String modId, String json) {
    this.modId = modId;
    this.json = json;
  }

  @Override
  public void fromBytes(ByteBuf buf) {
    modId = readString(buf);
    json = readString(buf);
  }

  @Override
  public void toBytes(ByteBuf buf) {
    writeString(buf, modId);
    writeString(buf, json);
  }

  /**
   * An int length prefix, since the JSON can outgrow a short one.
   */
  private static void writeString(ByteBuf buf, String text) {
    final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    buf.writeInt(bytes.length);
    buf.writeBytes(bytes);
  }

  private static String readString(ByteBuf buf) {
    final byte[] bytes = new byte[buf.readInt()];
    buf.readBytes(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public static class MessageHandlerConfigSync implements IMessageHandler<MessageConfigSync, IMessage> {

    @Override
    public IMessage onMessage(final MessageConfigSync message, MessageContext ctx) {
      // The values are applied on the client thread, and null means no reply packet.
      Minecraft.func_71410_x().func_152344_a(() -> ConfigSync.apply(message.modId, message.json));
      return null;
    }
  }
}
