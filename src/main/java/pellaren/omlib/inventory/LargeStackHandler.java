package pellaren.omlib.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * An {@link IItemHandlerModifiable} that can report slot capacities per stack,
 * possibly larger than a vanilla {@link ItemStack}'s max stack size.
 */
public interface LargeStackHandler extends IItemHandlerModifiable {

  /**
   * Capacity of the slot for this particular stack. It may exceed the stack's own max stack size.
   */
  int getSlotLimit(int slot, ItemStack stack);
}
