// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.util.math;

public class RayTraceResult {
    public final BlockPos blockPos;

    public RayTraceResult(BlockPos blockPos) { this.blockPos = blockPos; }
}
