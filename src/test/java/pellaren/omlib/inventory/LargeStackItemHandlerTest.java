/*
 * Checks that LargeStackItemHandler keeps slot counts above a vanilla stack size through
 * serializeNBT and deserializeNBT. Small stacks keep the plain format.
 */
package pellaren.omlib.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class LargeStackItemHandlerTest {

  private static final Item ORE = new Item().setRegistryName("test", "ore");

  static {
    ForgeRegistries.ITEMS.register(ORE);
  }

  private static final class Bin extends LargeStackItemHandler {

    Bin() {
      super(2);
    }

    @Override
    public int getSlotLimit(int slot, ItemStack stack) {
      return 1000;
    }
  }

  @Test
  public void realCountsSurviveSaveAndLoad() {
    Bin bin = new Bin();
    bin.setStackInSlot(0, new ItemStack(ORE, 300));
    // 300 are already in slot 0 and its limit is 1000, so 700 of the 900 fit and 200 are returned.
    assertEquals(200, bin.insertItem(0, new ItemStack(ORE, 900), false).func_190916_E());
    bin.setStackInSlot(1, new ItemStack(ORE, 5));

    NBTTagCompound nbt = bin.serializeNBT();
    NBTTagList items = nbt.func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
    // The 1000-item stack is saved with Count 1, so its real total must be kept elsewhere in the
    // entry.
    assertEquals(1, items.func_150305_b(0).func_74762_e("Count"));
    // The 5-item stack fits the normal format, so it carries no LARGE_COUNT_KEY.
    assertFalse(items.func_150305_b(1).func_74764_b(LargeStackNbt.LARGE_COUNT_KEY));

    Bin loaded = new Bin();
    loaded.deserializeNBT(nbt);
    // Loading brings back 1000, not the stored Count of 1.
    assertEquals(1000, loaded.getStackInSlot(0).func_190916_E());
    assertEquals(5, loaded.getStackInSlot(1).func_190916_E());
  }
}
