// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.util.math;

public class BlockPos extends Vec3i {
    // 26 bits of x, 12 of y, 26 of z
    private static final long XZ_MASK = (1L << 26) - 1, Y_MASK = (1L << 12) - 1;

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos func_177969_a(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    public long func_177986_g() {
        return (func_177958_n() & XZ_MASK) << 38 | (func_177956_o() & Y_MASK) << 26 | (func_177952_p() & XZ_MASK);
    }
}
