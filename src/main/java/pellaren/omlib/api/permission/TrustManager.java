package pellaren.omlib.api.permission;

import javax.annotation.Nullable;

import pellaren.omlib.util.player.Player;

/** Answers who may act on a host; the owner is always read from the host itself. */
public final class TrustManager {

    private final Core core;

    public TrustManager(IOwnedHost host) {
        this.core = new Core(host);
    }

    public Core core() {
        return core;
    }

    /** The permissions every owned host has: those of its owner. */
    public static final class Core {

        private final IOwnedHost host;

        private Core(IOwnedHost host) {
            this.host = host;
        }

        public boolean isOwner(Player player) {
            @Nullable Player owner = host.getOwnerOrNull();
            return owner != null && owner.getUuid().equals(player.getUuid());
        }

        /** Owner-level actions, such as disowning, are the owner's alone. */
        public boolean canPerformOwnerAction(Player player) {
            return isOwner(player);
        }
    }
}
