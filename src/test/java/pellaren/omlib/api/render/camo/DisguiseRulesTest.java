/*
 * Tests disguise rules. DisguiseRules.DEFAULT turns a block item stack into the state for its
 * damage value and gives null for a plain item and for the empty stack, and its refusal message
 * and slot hint have English text. CamoRules.isValidDisguise refuses air, and refuses a block with
 * a block entity unless it implements IPlainLookingBlock. A block overriding func_149686_d passes
 * CamoRules without the full-cube flag but fails DEFAULT.
 */
package pellaren.omlib.api.render.camo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import pellaren.omlib.TestHost;
import pellaren.omlib.api.block.IPlainLookingBlock;
import pellaren.omlib.util.camo.CamoRules;

public class DisguiseRulesTest {

    @Test
    public void defaultRulesGiveTheStateOfABlockItem() {
        TestHost.start();
        Block stone = new Block();

        // Metadata 2 must give the very object func_176203_a(2) returns, which assertSame checks
        // by identity.
        assertSame(stone.func_176203_a(2), DisguiseRules.DEFAULT.disguiseFor(new ItemStack(new ItemBlock(stone), 1, 2)));
        assertNull(DisguiseRules.DEFAULT.disguiseFor(new ItemStack(new Item())));
        assertNull(DisguiseRules.DEFAULT.disguiseFor(ItemStack.field_190927_a));
        assertEquals("This block can't be used as a disguise.", DisguiseRules.DEFAULT.invalidMessage().func_150260_c());
        assertEquals("Put a block here to disguise this one.", I18n.func_135052_a(DisguiseRules.DEFAULT.slotHint()));
    }

    @Test
    public void refusedDisguises() {
        // Air is refused even with the full-cube requirement off.
        assertFalse(CamoRules.isValidDisguise(Blocks.field_150350_a.func_176223_P(), false));
        assertFalse(CamoRules.isValidDisguise(new Machine().func_176223_P(), false));
        // PlainMachine still reports a block entity through Machine, so only the marker interface
        // lets it pass, here even with full cubes required.
        assertTrue(CamoRules.isValidDisguise(new PlainMachine().func_176223_P(), true));

        IBlockState slab = new Block() {
            @Override
            public boolean func_149686_d(IBlockState state) {
                return false;
            }
        }.func_176223_P();
        assertTrue(CamoRules.isValidDisguise(slab, false));
        // The state that passed CamoRules with false is refused by DEFAULT, so DEFAULT's check is
        // stricter for it.
        assertFalse(DisguiseRules.DEFAULT.isValidDisguise(slab));
    }

    private static class Machine extends Block {

        @Override
        public boolean hasTileEntity(IBlockState state) {
            return true;
        }
    }

    private static final class PlainMachine extends Machine implements IPlainLookingBlock {}
}
