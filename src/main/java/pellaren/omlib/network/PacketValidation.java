package pellaren.omlib.network;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Shared server-side validation scaffolding for incoming messages: thread
 * scheduling, loaded/distance checks, typed block-entity lookup, and the shared
 * authorization failure feedback. Payload-specific permission rules stay in the
 * message classes.
 */
public final class PacketValidation {

  /**
   * Maximum interaction distance, squared (blocks).
   */
  public static final double MAX_DISTANCE_SQ = 64.0D;

  private PacketValidation() {
  }

  /**
   * Finds a typed block entity near the player, with the check that it is loaded
   * and close enough to touch.
   */
  public static <T> Optional<T> find(EntityPlayerMP player, BlockPos pos, Class<T> type) {
    final World world = player.func_130014_f_();
    // The loaded check comes first, so the lookup never loads chunks. The distance is compared
    // squared, 64 meaning 8 blocks.
    if (!world.func_175667_e(pos) || player.func_174831_c(pos) > MAX_DISTANCE_SQ) {
      return Optional.empty();
    }
    final TileEntity tileEntity = world.func_175625_s(pos);
    // No block entity, or one of another type, gives empty, since isInstance is false for null.
    return type.isInstance(tileEntity) ? Optional.of(type.cast(tileEntity)) : Optional.empty();
  }

  /**
   * Schedules a server-side packet task on the main thread and hands it the player
   * who sent it.
   */
  public static void schedule(MessageContext ctx, Consumer<EntityPlayerMP> task) {
    // The player is read on the network thread, while the task itself runs later on the server
    // thread, where world access is allowed.
    final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
    player.func_71121_q().func_152344_a(() -> task.accept(player));
  }

  /**
   * Tells the player that a server-side action was denied.
   */
  public static void sendNoPermission(EntityPlayerMP player) {
    // The denial goes to chat; other feedback in these messages uses the status line.
    player.func_145747_a(new TextComponentTranslation("text.pellaren.omlib:status_permission"));
  }
}
