// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(index, x, y);
        this.itemHandler = itemHandler;
    }

    public IItemHandler getItemHandler() { return itemHandler; }

    @Override
    public ItemStack func_75211_c() { return itemHandler.getStackInSlot(getSlotIndex()); }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack);
        func_75218_e();
    }

    @Override
    public ItemStack func_75209_a(int amount) { return itemHandler.extractItem(getSlotIndex(), amount, false); }

    @Override
    public int func_75219_a() { return itemHandler.getSlotLimit(getSlotIndex()); }

    /**
     * This takes the smaller of the slot limit and the item's stack size; Forge's slot asks the
     * handler instead, by simulating an insert into the emptied slot.
     */
    @Override
    public int func_178170_b(ItemStack stack) { return Math.min(func_75219_a(), stack.func_77976_d()); }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return !stack.func_190926_b() && itemHandler.isItemValid(getSlotIndex(), stack);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !itemHandler.extractItem(getSlotIndex(), 1, true).func_190926_b();
    }
}
