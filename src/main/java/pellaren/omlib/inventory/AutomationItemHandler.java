package pellaren.omlib.inventory;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * An {@link IItemHandler} wrapper that filters the operations automation is
 * allowed to perform: insertion is limited to items the wrapped handler's
 * {@code isItemValid} accepts and extraction to items the supplied predicate
 * approves.
 */
public final class AutomationItemHandler implements IItemHandler {

  private final IItemHandlerModifiable slots;
  private final Predicate<ItemStack> canExtract;

  /**
   * @param slots      the wrapped slot store (insertion is filtered by its {@code isItemValid})
   * @param canExtract extraction filter; use {@code stack -> true} for no extra check
   */
  public AutomationItemHandler(IItemHandlerModifiable slots, Predicate<ItemStack> canExtract) {
    this.slots = slots;
    this.canExtract = canExtract;
  }

  @Override
  public int getSlots() {
    return slots.getSlots();
  }

  @Nonnull
  @Override
  public ItemStack getStackInSlot(int slot) {
    return slots.getStackInSlot(slot);
  }

  @Nonnull
  @Override
  public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
    // A stack the wrapped handler rejects comes back whole, which means nothing was inserted.
    if (!slots.isItemValid(slot, stack)) {
      return stack;
    }
    return slots.insertItem(slot, stack, simulate);
  }

  @Nonnull
  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    final ItemStack current = slots.getStackInSlot(slot);
    // An empty slot and a stack the predicate refuses both give the empty stack. The predicate
    // sees the whole slot stack, not the requested amount.
    if (current.func_190926_b() || !canExtract.test(current)) {
      return ItemStack.field_190927_a;
    }
    // Only approved extractions reach the wrapped handler, which then applies its own amount and
    // limit rules.
    return slots.extractItem(slot, amount, simulate);
  }

  @Override
  public int getSlotLimit(int slot) {
    return slots.getSlotLimit(slot);
  }

  @Override
  public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
    return slots.isItemValid(slot, stack);
  }
}
