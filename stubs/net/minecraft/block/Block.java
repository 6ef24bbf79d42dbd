// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;

public class Block {
    /**
     * Gives a state per metadata, unlike Minecraft's base Block, which gives its default state for
     * any.
     */
    private final Map<Integer, IBlockState> states = new HashMap<>();

    /** One state per metadata, the same instance each time. */
    public IBlockState func_176203_a(int meta) { return states.computeIfAbsent(meta, m -> new State()); }

    public IBlockState func_176223_P() { return func_176203_a(0); }

    public boolean func_149686_d(IBlockState state) { return true; }

    public boolean hasTileEntity(IBlockState state) { return false; }

    private final class State implements IBlockState {
        @Override
        public Block func_177230_c() { return Block.this; }

        @Override
        public boolean func_185917_h() { return func_149686_d(this); }
    }
}
