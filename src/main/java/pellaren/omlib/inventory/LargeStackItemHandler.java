package pellaren.omlib.inventory;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Base persistent handler for machine inventories whose slots can hold more than an
 * item's max stack size.
 *
 * The slot limit is taken from {@link #getSlotLimit(int, ItemStack)}. On save, stacks
 * above their max stack size get a Count byte of 1 and their real count in an
 * OMLibCount int tag; on load, that tag restores the real count.
 *
 * Small stacks are saved unchanged.
 */
public abstract class LargeStackItemHandler extends ItemStackHandler implements LargeStackHandler {

  protected LargeStackItemHandler(int size) {
    super(size);
  }

  /**
   * Stack limit for the given slot and stack; delegates to {@link #getSlotLimit(int, ItemStack)}.
   */
  protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
    return getSlotLimit(slot, stack);
  }

  @Override
  public int getSlotLimit(int slot) {
    // The one-argument limit is answered for the stack now in the slot, so an empty slot is asked
    // about with an empty stack.
    return getSlotLimit(slot, getStackInSlot(slot));
  }

  @Override
  public NBTTagCompound serializeNBT() {
    final NBTTagCompound nbt = super.serializeNBT();
    // This must run after super has written the vanilla entries, since it rewrites only the
    // oversized ones in the compound list.
    LargeStackNbt.writeLargeCounts(nbt.func_150295_c("Items", Constants.NBT.TAG_COMPOUND), this);
    return nbt;
  }

  @Override
  public void deserializeNBT(NBTTagCompound nbt) {
    super.deserializeNBT(nbt);
    // The order matters here: super first loads oversized stacks with a Count of 1, and only then
    // does the OMLibCount tag restore the real size.
    LargeStackNbt.readLargeCounts(nbt.func_150295_c("Items", Constants.NBT.TAG_COMPOUND), this);
  }
}
