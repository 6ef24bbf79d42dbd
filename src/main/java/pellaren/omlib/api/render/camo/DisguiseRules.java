/*
 * Decides which block states a host accepts as a disguise, turns an item stack into an accepted
 * state, and supplies the player-facing message and hint keys.
 */
package pellaren.omlib.api.render.camo;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

import pellaren.omlib.util.camo.CamoRules;

/** Defines which block states a host accepts as a disguise. */
public interface DisguiseRules {

    DisguiseRules DEFAULT = state -> CamoRules.isValidDisguise(state, true);

    boolean isValidDisguise(IBlockState state);

    default @Nullable IBlockState disguiseFor(ItemStack stack) {
        IBlockState state = CamoRules.stateFor(stack);
        // Null covers two cases: the stack maps to no state, or its state fails isValidDisguise.
        return (state != null && isValidDisguise(state)) ? state : null;
    }

    default ITextComponent invalidMessage() {
        return new TextComponentTranslation("text.omlib.camo_invalid");
    }

    default String slotHint() {
        return "tooltip.omlib.camouflage_slot";
    }
}
