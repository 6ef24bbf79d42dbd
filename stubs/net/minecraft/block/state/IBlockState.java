// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block func_177230_c();

    boolean func_185917_h();
}
