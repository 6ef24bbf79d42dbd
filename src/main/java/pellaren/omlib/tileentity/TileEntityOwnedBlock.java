/*
 * Block entity of an owned host. It keeps an optional owner and a TrustManager built on this
 * object, which reads the owner back through getOwnerOrNull. Each owner change goes through
 * ownerChanged, which calls func_70296_d and, when field_145850_b is set, func_184138_a with the
 * unchanged state and flag 3. The owner is stored under one NBT key only when present, the same
 * writer fills the update tag and packet, and the packet is read by the normal NBT reader.
 */
package pellaren.omlib.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import pellaren.omlib.api.permission.IOwnedHost;
import pellaren.omlib.api.permission.TrustManager;
import pellaren.omlib.api.tile.IHasTrustManager;
import pellaren.omlib.util.player.Player;

/** The library's owned host block entity; clients receive its owner with each block update. */
public class TileEntityOwnedBlock extends TileEntity implements IOwnedHost, IHasTrustManager {

    private static final String OWNER_KEY = "Owner";

    /**
     * It is built with this, so its owner checks always see the current owner field.
     */
    private final TrustManager trustManager = new TrustManager(this);
    @Nullable private Player owner;

    @Override
    public BlockPos getPos() {
        return func_174877_v();
    }

    @Override
    @Nullable
    public Player getOwnerOrNull() {
        return owner;
    }

    /** Takes an unowned host only; an owned one is never taken over. */
    @Override
    public boolean claim(Player player) {
        // Returns false on any owned host, even when the claimer already owns it.
        if (owner != null) {
            return false;
        }
        setOwner(player);
        return true;
    }

    @Override
    public void setOwner(Player owner) {
        this.owner = owner;
        ownerChanged();
    }

    @Override
    public void clearOwner() {
        owner = null;
        ownerChanged();
    }

    @Override
    public TrustManager getTrustManager() {
        return trustManager;
    }

    private void ownerChanged() {
        func_70296_d();
        // When field_145850_b is null the notify step is skipped, but the owner is still set and
        // marked.
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A missing key clears the owner, so an update from an unowned host replaces a stale owner
        // with null.
        owner = compound.func_186855_b(OWNER_KEY) ? new Player(compound.func_186857_a(OWNER_KEY)) : null;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // Nothing is written for an unowned host, and the reader above turns that absence back
        // into null.
        if (owner != null) {
            compound.func_186854_a(OWNER_KEY, owner.getUuid());
        }
        return compound;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the full tag from func_189517_E_, so onDataPacket can restore the
        // owner with func_145839_a.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
