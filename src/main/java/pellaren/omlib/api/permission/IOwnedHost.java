/*
 * Describes a host with a block position and an optional player owner that can be claimed, set or
 * cleared.
 */
package pellaren.omlib.api.permission;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;

import pellaren.omlib.util.player.Player;

/** Generic owned-host behavior. */
public interface IOwnedHost extends IHasOwner {

    BlockPos getPos();

    @Nullable Player getOwnerOrNull();

    boolean claim(Player player);

    void setOwner(Player owner);

    void clearOwner();
}
