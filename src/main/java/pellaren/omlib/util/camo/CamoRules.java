package pellaren.omlib.util.camo;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import pellaren.omlib.api.block.IPlainLookingBlock;

/** The shared rules for which block states can disguise a camouflage host. */
public final class CamoRules {

    private CamoRules() {}

    /**
     * The block state a block item stack stands for; null for an empty stack or any other item.
     */
    @Nullable
    public static IBlockState stateFor(ItemStack stack) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemBlock)) {
            return null;
        }
        return ((ItemBlock) stack.func_77973_b()).func_179223_d().func_176203_a(stack.func_77960_j());
    }

    /**
     * Air never disguises, nor does a block with a block entity unless it looks plain.
     */
    public static boolean isValidDisguise(IBlockState state, boolean fullCubeOnly) {
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a
                || (block.hasTileEntity(state) && !(block instanceof IPlainLookingBlock))) {
            return false;
        }
        return !fullCubeOnly || state.func_185917_h();
    }
}
