/*
 * Wraps a player entity in a new Player built from the UUID the entity gives.
 */
package pellaren.omlib.util.player;

import net.minecraft.entity.player.EntityPlayer;

public final class PlayerUtil {

    private PlayerUtil() {}

    public static Player getPlayerInfo(EntityPlayer player) {
        return new Player(player);
    }
}
