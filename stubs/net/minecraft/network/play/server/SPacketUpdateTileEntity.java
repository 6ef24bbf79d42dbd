// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final NBTTagCompound compound;

    /**
     * Keeps only the compound; the real packet also keeps the position and type.
     */
    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        this.compound = compound;
    }

    public NBTTagCompound func_148857_g() { return compound; }
}
