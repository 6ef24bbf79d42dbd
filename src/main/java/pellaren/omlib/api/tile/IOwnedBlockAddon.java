package pellaren.omlib.api.tile;

import javax.annotation.Nullable;

import pellaren.omlib.tileentity.TileEntityOwnedBlock;

/** A block entity that belongs to an owned host block and shares its owner. */
public interface IOwnedBlockAddon {

    /**
     * Null while the addon is not linked to a host.
     */
    @Nullable TileEntityOwnedBlock getLinkedBlock();
}
