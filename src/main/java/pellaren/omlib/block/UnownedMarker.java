/*
 * Spawns happy-villager particles above a block on the client while the owned host resolved for
 * that position has no owner.
 */
package pellaren.omlib.block;

import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.api.permission.IOwnedHost;
import pellaren.omlib.handler.ClaimSpread;

/** Shared client effect for tiles that are not owned by a player yet. */
@SideOnly(Side.CLIENT)
public final class UnownedMarker {

    private UnownedMarker() {}

    public static void randomDisplayTick(World world, BlockPos pos, Random rand) {
        // The tile is read at ClaimSpread.ownerPos, not at pos, so the owner state comes from that
        // resolved host.
        TileEntity te = world.func_175625_s(ClaimSpread.ownerPos(world, pos));
        // No particles if the tile is not an IOwnedHost or already has an owner.
        if (!(te instanceof IOwnedHost) || ((IOwnedHost) te).getOwnerOrNull() != null) return;

        // Random x and z inside the block, y from 1.05 to 1.35 above its base, zero velocity.
        world.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY,
                pos.func_177958_n() + rand.nextDouble(),
                pos.func_177956_o() + 1.05D + rand.nextDouble() * 0.3D,
                pos.func_177952_p() + rand.nextDouble(),
                0.0D, 0.0D, 0.0D);
    }
}
