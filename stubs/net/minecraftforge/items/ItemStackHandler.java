// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }

    @Override
    public int getSlots() { return stacks.size(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return stack;
        ItemStack existing = stacks.get(slot);
        if (!existing.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
        int room = getStackLimit(slot, stack) - existing.func_190916_E();
        int moved = Math.min(room, stack.func_190916_E());
        if (moved <= 0) return stack;
        // No change hook runs after a change here or in setStackInSlot and extractItem; Forge's
        // handler calls onContentsChanged at these points.
        if (!simulate) {
            stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, existing.func_190916_E() + moved));
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
    }

    /** At most one regular stack of the item at a time. */
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int taken = Math.min(Math.min(amount, existing.func_77976_d()), existing.func_190916_E());
        if (taken <= 0) return ItemStack.field_190927_a;
        if (!simulate) {
            stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - taken));
        }
        return ItemHandlerHelper.copyStackWithSize(existing, taken);
    }

    @Override
    public int getSlotLimit(int slot) { return 64; }

    protected int getStackLimit(int slot, ItemStack stack) { return Math.min(getSlotLimit(slot), stack.func_77976_d()); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_190926_b()) continue;
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74768_a("Slot", i);
            items.func_74742_a(stacks.get(i).func_77955_b(entry));
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        // Without a Size entry, the old stacks stay in every slot the tag does not list; Forge
        // rebuilds the list at its current size, so those slots become empty.
        if (nbt.func_150297_b("Size", 3)) {
            stacks = NonNullList.func_191197_a(nbt.func_74762_e("Size"), ItemStack.field_190927_a);
        }
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound entry = items.func_150305_b(i);
            int slot = entry.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, new ItemStack(entry));
        }
    }
}
