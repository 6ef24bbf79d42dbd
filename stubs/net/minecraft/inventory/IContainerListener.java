// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Lacks the real interface's method that sends every field of an inventory.
 */
public interface IContainerListener {
    void func_71110_a(Container container, NonNullList<ItemStack> stacks);

    void func_71111_a(Container container, int slot, ItemStack stack);

    void func_71112_a(Container container, int id, int value);
}
