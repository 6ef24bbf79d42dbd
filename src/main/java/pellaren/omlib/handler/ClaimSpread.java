package pellaren.omlib.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.omlib.api.permission.IOwnedHost;
import pellaren.omlib.api.tile.IOwnedBlockAddon;
import pellaren.omlib.config.OMConfig;
import pellaren.omlib.core.world.BlockPosition;
import pellaren.omlib.core.world.FloodFill;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.player.Player;

/**
 * Flood-fills ownership connectivity from the block being clicked: neighbouring {@link
 * IOwnedHost} blocks plus {@link IOwnedBlockAddon}s, bounded by a limit.
 */
public final class ClaimSpread {

    private ClaimSpread() {
    }

    /**
     * claimed counts only successful claims. limitReached tells whether more joinable positions
     * existed beyond the limit.
     */
    public static final class Result {

        private final int claimed;
        private final boolean limitReached;

        public Result(int claimed, boolean limitReached) {
            this.claimed = claimed;
            this.limitReached = limitReached;
        }

        public int claimed() {
            return claimed;
        }

        public boolean limitReached() {
            return limitReached;
        }
    }

    /**
     * All hosts connected to the start position that satisfy the given predicate, up to the
     * given limit of walked positions.
     */
    public static List<IOwnedHost> connected(World world, BlockPos start, int limit, Predicate<IOwnedHost> joins) {
        return hosts(world, walk(world, start, limit, joins));
    }

    /**
     * Claims all unowned hosts connected to the start position, up to the claim spread limit.
     */
    public static Result claim(World world, BlockPos start, Player player) {
        final int limit = OMConfig.GENERAL.claimSpreadLimit;
        // The walk goes one past the limit, so an overflow is detected without claiming the extra
        // position. With a limit of 64, up to 65 positions are walked; 65 sets limitReached, and
        // only the first 64 are used.
        List<BlockPosition> walked = walk(world, start, limit + 1, host -> host.getOwnerOrNull() == null);
        boolean limitReached = walked.size() > limit;
        int claimed = 0;
        // Walked positions include addons, which hosts() drops, so claimed can be lower than the
        // number of positions.
        for (IOwnedHost host : hosts(world, walked.subList(0, Math.min(limit, walked.size())))) {
            if (host.claim(player)) {
                claimed++;
            }
        }
        return new Result(claimed, limitReached);
    }

    /**
     * The position of the owned host block behind the block at the given position, or the
     * position itself if it's the host.
     */
    public static BlockPos ownerPos(World world, BlockPos pos) {
        // An addon with no linked block falls back to its own position.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IOwnedBlockAddon) {
            TileEntityOwnedBlock linked = ((IOwnedBlockAddon) tile).getLinkedBlock();
            if (linked != null) {
                return linked.func_174877_v();
            }
        }
        return pos;
    }

    /**
     * The owned host associated with the block at the given position: the block itself or its
     * linked host block. Null if neither is an {@link IOwnedHost}.
     */
    @Nullable
    public static IOwnedHost ownedHost(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(ownerPos(world, pos));
        return tile instanceof IOwnedHost ? (IOwnedHost) tile : null;
    }

    /**
     * The walked positions, at most {@code limit} of them.
     */
    private static List<BlockPosition> walk(World world, BlockPos start, int limit, Predicate<IOwnedHost> joins) {
        return FloodFill.collect(position(start), position -> joins(world, blockPos(position), joins), limit);
    }

    /**
     * Addons always join, hosts join if the predicate accepts them; unloaded positions and
     * everything else stop the fill.
     */
    private static boolean joins(World world, BlockPos pos, Predicate<IOwnedHost> joins) {
        // Unloaded positions are rejected before their tile entity is looked up.
        if (!world.func_175667_e(pos)) {
            return false;
        }
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IOwnedBlockAddon) {
            return true;
        }
        if (tile instanceof IOwnedHost) {
            return joins.test((IOwnedHost) tile);
        }
        return false;
    }

    /**
     * Keeps walk order and skips positions whose tile is not a host, such as addons.
     */
    private static List<IOwnedHost> hosts(World world, List<BlockPosition> positions) {
        List<IOwnedHost> hosts = new ArrayList<>();
        for (BlockPosition position : positions) {
            TileEntity tile = world.func_175625_s(blockPos(position));
            if (tile instanceof IOwnedHost) {
                hosts.add((IOwnedHost) tile);
            }
        }
        return hosts;
    }

    private static BlockPosition position(BlockPos pos) {
        return new BlockPosition(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    private static BlockPos blockPos(BlockPosition position) {
        return new BlockPos(position.x(), position.y(), position.z());
    }
}
