// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

/** A world of block entities only: every block reads as air, nothing is saved. */
public class World {
    public final boolean field_72995_K;
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(boolean isRemote) { field_72995_K = isRemote; }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
    }

    /**
     * Checks only the height; the real world also needs the chunk loaded.
     */
    public boolean func_175667_e(BlockPos pos) { return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256; }

    public IBlockState func_180495_p(BlockPos pos) { return Blocks.field_150350_a.func_176223_P(); }

    /**
     * Notifies no one, unlike the real world.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed,
                              double zSpeed, int... params) {}
}
