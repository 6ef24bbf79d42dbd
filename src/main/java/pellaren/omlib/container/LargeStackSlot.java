package pellaren.omlib.container;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import pellaren.omlib.inventory.LargeStackHandler;

/**
 * A slot backed by an {@link IItemHandler} that allows large stack sizes when backed by a
 * {@link LargeStackHandler}. If your container extends {@link LargeStackContainer}, oversized
 * stacks are moved and synced by the container.
 *
 * <p>A hidden slot shows as empty.
 */
public class LargeStackSlot extends SlotItemHandler {
    /**
     * While set, every reader of the slot's getter sees it as empty, including the container's
     * transfer and sync code.
     */
    private boolean hidden;

    public LargeStackSlot(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    /**
     * With a LargeStackHandler, the limit comes from the handler for the given stack and may
     * exceed the item's max stack size.
     */
    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        IItemHandler handler = getItemHandler();
        return handler instanceof LargeStackHandler
                ? ((LargeStackHandler) handler).getSlotLimit(getSlotIndex(), stack)
                : super.func_178170_b(stack);
    }

    @Override
    public int func_75219_a() {
        IItemHandler handler = getItemHandler();
        // Uses the superclass getter so the limit reflects the real contents even while the slot
        // is hidden.
        return handler instanceof LargeStackHandler
                ? ((LargeStackHandler) handler).getSlotLimit(getSlotIndex(), super.func_75211_c())
                : super.func_75219_a();
    }

    @Override
    @Nonnull
    public ItemStack func_75209_a(int amount) {
        // take at most one regular stack of the item at a time
        return super.func_75209_a(Math.min(amount, super.func_75211_c().func_77976_d()));
    }

    @Override
    @Nonnull
    public ItemStack func_75211_c() {
        return hidden ? ItemStack.field_190927_a : super.func_75211_c();
    }

    /**
     * Hides the slot's contents if hidden is true.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
