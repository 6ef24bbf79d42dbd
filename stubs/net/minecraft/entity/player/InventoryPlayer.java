// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    /**
     * Only the 36 main slots; armour and offhand indexes, which the real inventory serves, throw
     * here.
     */
    private final NonNullList<ItemStack> main = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    private ItemStack cursor = ItemStack.field_190927_a;

    public ItemStack func_70301_a(int index) { return main.get(index); }

    public void func_70299_a(int index, ItemStack stack) { main.set(index, stack); }

    public ItemStack func_70445_o() { return cursor; }

    public void func_70437_b(ItemStack stack) { cursor = stack; }
}
