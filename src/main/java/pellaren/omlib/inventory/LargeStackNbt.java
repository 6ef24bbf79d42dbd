/*
 * Keeps stacks above their max stack size intact across a save and load. writeLargeCounts runs
 * over an already written item list and stores each oversized slot's real count beside a Count
 * byte of 1. readLargeCounts runs after the plain load, which has left such a slot holding one
 * item, and sets the stored count back.
 */
package pellaren.omlib.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Helpers for inventories whose stacks can exceed the vanilla max stack size.
 */
public final class LargeStackNbt {

  public static final String LARGE_COUNT_KEY = "OMLibCount";

  private LargeStackNbt() {
  }

  public static void writeLargeCounts(NBTTagList items, IItemHandler inventory) {
    for (int i = 0; i < items.func_74745_c(); i++) {
      final NBTTagCompound entry = items.func_150305_b(i);
      final int slot = savedSlot(entry);
      // Entries whose slot lies past the inventory size are skipped, and small stacks keep their
      // plain entry.
      if (slot >= inventory.getSlots() || !isLargeStack(inventory.getStackInSlot(slot))) {
        continue;
      }
      // Store a minimal count in the vanilla byte and the true value in the
      // OMLib-specific tag.
      entry.func_74774_a("Count", (byte) 1);
      entry.func_74768_a(LARGE_COUNT_KEY, inventory.getStackInSlot(slot).func_190916_E());
    }
  }

  public static void readLargeCounts(NBTTagList items, IItemHandlerModifiable inventory) {
    for (int i = 0; i < items.func_74745_c(); i++) {
      final NBTTagCompound entry = items.func_150305_b(i);
      final int slot = savedSlot(entry);
      // Entries without the key were saved as small stacks and need nothing.
      if (slot >= inventory.getSlots()
          || !entry.func_150297_b(LARGE_COUNT_KEY, Constants.NBT.TAG_ANY_NUMERIC)) {
        continue;
      }
      final ItemStack stack = inventory.getStackInSlot(slot);
      if (!stack.func_190926_b()) {
        // The floor of 1 stops a stored zero or negative count from emptying the slot; a stored 0
        // becomes 1.
        stack.func_190920_e(Math.max(1, entry.func_74762_e(LARGE_COUNT_KEY)));
        inventory.setStackInSlot(slot, stack);
      }
    }
  }

  public static ItemStack withLargeCount(NBTTagCompound entry, ItemStack stack) {
    if (!stack.func_190926_b()
        && entry.func_150297_b(LARGE_COUNT_KEY, Constants.NBT.TAG_ANY_NUMERIC)) {
      stack.func_190920_e(Math.max(1, entry.func_74762_e(LARGE_COUNT_KEY)));
    }
    return stack;
  }

  public static boolean isLargeStack(ItemStack stack) {
    // An example is 100 of an item whose max is 64.
    return stack.func_190916_E() > stack.func_77976_d();
  }

  private static int savedSlot(NBTTagCompound entry) {
    // The mask keeps the slot within 0–255, so a stored -1 reads as 255.
    return entry.func_74762_e("Slot") & 255;
  }
}
