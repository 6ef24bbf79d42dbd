/*
 * Checks that AutomationItemHandler keeps the wrapped handler's isItemValid for inserts and only
 * lets items out when its predicate holds.
 */
package pellaren.omlib.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class AutomationItemHandlerTest {

  private static final Item ORE = new Item();
  private static final Item DIRT = new Item();

  @Test
  public void insertAndExtractAreFiltered() {
    ItemStackHandler slots = new ItemStackHandler(1) {
      @Override
      public boolean isItemValid(int slot, ItemStack stack) {
        return stack.func_77973_b() == ORE;
      }
    };
    AutomationItemHandler automation = new AutomationItemHandler(slots, stack -> stack.func_190916_E() > 10);

    // Dirt fails the wrapped handler's isItemValid, so all 5 come back.
    assertEquals(5, automation.insertItem(0, new ItemStack(DIRT, 5), false).func_190916_E());
    assertTrue(automation.insertItem(0, new ItemStack(ORE, 5), false).func_190926_b());
    // The slot now holds 5 ore; the predicate (count > 10) is false, so nothing comes out.
    assertTrue(automation.extractItem(0, 3, false).func_190926_b());

    slots.setStackInSlot(0, new ItemStack(ORE, 20));
    // With 20 ore the predicate holds, so 3 are taken and 17 are left.
    assertEquals(3, automation.extractItem(0, 3, false).func_190916_E());
    assertEquals(17, slots.getStackInSlot(0).func_190916_E());
  }
}
