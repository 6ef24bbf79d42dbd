package pellaren.omlib.util.player;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

/** A player's identity, kept apart from the player entity. */
public final class Player {

    private final UUID uuid;

    public Player(EntityPlayer player) {
        this(player.func_110124_au());
    }

    public Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
