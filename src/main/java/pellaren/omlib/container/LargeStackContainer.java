package pellaren.omlib.container;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * {@link Container} stack-transfer logic for oversized stacks.
 *
 * <p>This class moves oversized stacks in and out of {@link LargeStackSlot}s itself and carries
 * the real count in an NBT tag while stacks are sent to the client, with the sent count clamped
 * to the item's max stack size; clients strip the tag and restore the count when a stack arrives.
 */
public abstract class LargeStackContainer extends Container {
    /**
     * Reserved NBT carrying the real stack size while the stack is sent to the client. Make sure
     * your items never store a user-visible {@code int} tag with the same name.
     */
    private static final String COUNT_KEY = "OMLibCount";

    /**
     * A swap click's button is a hotbar index, so buttons outside 0 to 8 are ignored.
     */
    private static final int HOTBAR_SIZE = 9;

    /**
     * A full regular stack is not large; only counts above the item's max stack size are.
     */
    private static boolean isLarge(ItemStack stack) {
        return stack.func_190916_E() > stack.func_77976_d();
    }

    /**
     * Intercepts two clicks on large slots that the vanilla handling would treat as regular
     * stacks: a hotbar swap out of an oversized slot, and a left or right click that drops the
     * cursor stack onto a matching or oversized stack. All other clicks go to the vanilla
     * handling.
     */
    @Override
    @Nonnull
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // Negative or out-of-range ids, such as clicks outside the window, get no slot and fall
        // through to the vanilla handling.
        Slot slot = slotId >= 0 && slotId < field_75151_b.size() ? field_75151_b.get(slotId) : null;

        ItemStack result;
        if (slot instanceof LargeStackSlot && clickType == ClickType.SWAP && isLarge(slot.func_75211_c())) {
            swapOut(slot, dragType, player);
            result = ItemStack.field_190927_a;
        } else if (slot instanceof LargeStackSlot && clickType == ClickType.PICKUP && (dragType == 0 || dragType == 1)
                && slot.func_75216_d() && !player.field_71071_by.func_70445_o().func_190926_b()
                && slot.func_82869_a(player)
                && (isLarge(slot.func_75211_c()) || sameItem(slot.func_75211_c(), player.field_71071_by.func_70445_o()))) {
            // place the cursor stack into the large slot directly instead of through vanilla
            result = slot.func_75211_c().func_77946_l();
            // The copy above is taken before this put, so the click returns the slot's contents
            // from before the change.
            putFromCursor(slot, dragType, player.field_71071_by);
        } else {
            result = super.func_184996_a(slotId, dragType, clickType, player);
        }
        // The returned stack never exceeds the item's max stack size. For example, 200 of a
        // 64-stack item comes back as 64.
        return isLarge(result) ? ItemHandlerHelper.copyStackWithSize(result, result.func_77976_d()) : result;
    }

    /**
     * Moves at most one regular stack into the empty hotbar slot named by button. Unlike a vanilla
     * swap it never exchanges contents, and it does nothing if that hotbar slot is occupied or the
     * player may not take from the slot.
     */
    private static void swapOut(Slot slot, int button, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (button < 0 || button >= HOTBAR_SIZE || !inventory.func_70301_a(button).func_190926_b()
                || !slot.func_82869_a(player)) {
            return;
        }
        ItemStack taken = slot.func_75209_a(slot.func_75211_c().func_77976_d());
        inventory.func_70299_a(button, taken);
        // The take callback runs only after the taken stack is already in the inventory.
        slot.func_190901_a(player, taken);
    }

    /**
     * Places the cursor stack into a large slot: a left click puts the whole cursor, a right
     * click only one item. The cursor stack is shrunk directly.
     */
    private static void putFromCursor(Slot slot, int dragType, InventoryPlayer inventory) {
        ItemStack inSlot = slot.func_75211_c();
        ItemStack cursor = inventory.func_70445_o();
        if (!sameItem(inSlot, cursor) || !slot.func_75214_a(cursor)) {
            return;
        }
        // With a slot limit of 1000, 990 already inside and 64 on the cursor, a left click moves
        // 10 and a right click moves 1.
        int moved = Math.min(dragType == 0 ? cursor.func_190916_E() : 1,
                slot.func_178170_b(cursor) - inSlot.func_190916_E());
        // Zero or less means the slot is at or above its limit, so neither stack changes.
        if (moved <= 0) {
            return;
        }
        cursor.func_190918_g(moved);
        // The slot gets a new stack through its setter rather than having the current one grown in
        // place, so the backing handler receives the new count.
        slot.func_75215_d(ItemHandlerHelper.copyStackWithSize(inSlot, inSlot.func_190916_E() + moved));
        slot.func_75218_e();
    }

    private static boolean sameItem(ItemStack first, ItemStack second) {
        return ItemHandlerHelper.canItemStacksStack(first, second);
    }

    /**
     * Two passes: first top up existing matching stacks, then put the remainder into the first
     * empty slot only. Whatever does not fit stays in the given stack, which is shrunk in place.
     * Returns whether anything moved.
     */
    @Override
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int step = reverseDirection ? -1 : 1;
        // endIndex is exclusive, so a reverse walk starts at endIndex - 1 and runs down to
        // startIndex.
        int first = reverseDirection ? endIndex - 1 : startIndex;

        // Unstackable items skip the top-up pass and only go into an empty slot.
        if (stack.func_77985_e()) {
            for (int i = first; !stack.func_190926_b() && i >= startIndex && i < endIndex; i += step) {
                Slot slot = field_75151_b.get(i);
                ItemStack inSlot = slot.func_75211_c();
                if (inSlot.func_190926_b() || !sameItem(stack, inSlot)) {
                    continue;
                }
                // A regular slot holding 60 of a 64-stack item takes 4. A large slot with a limit
                // of 512 holding 100 takes up to 412.
                int moving = Math.min(stack.func_190916_E(), limit(slot, inSlot) - inSlot.func_190916_E());
                if (moving > 0) {
                    stack.func_190918_g(moving);
                    slot.func_75215_d(ItemHandlerHelper.copyStackWithSize(inSlot, inSlot.func_190916_E() + moving));
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = first; i >= startIndex && i < endIndex; i += step) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    // put as much as the slot takes into the first empty slot; the rest stays in the stack
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), limit(slot, stack))));
                    slot.func_75218_e();
                    moved = true;
                    // Only one empty slot receives items per call.
                    break;
                }
            }
        }
        return moved;
    }

    /** The slot cap for the given stack; large slots are not capped at the item's stack size. */
    private static int limit(Slot slot, ItemStack stack) {
        // Regular slots cap at the lesser of the slot limit and the item's max stack size. Large
        // slots use their per-stack limit, which may exceed it.
        return slot instanceof LargeStackSlot
                ? slot.func_178170_b(stack) : Math.min(slot.func_75219_a(), stack.func_77976_d());
    }

    /**
     * Works like the vanilla version, but every stack goes through withCountInTag so the client
     * receives real counts. Adding the same listener twice throws.
     */
    @Override
    public void func_75132_a(IContainerListener listener) {
        if (this.field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        this.field_75149_d.add(listener);

        NonNullList<ItemStack> sent = NonNullList.func_191196_a();
        for (ItemStack stack : func_75138_a()) {
            sent.add(withCountInTag(stack));
        }
        listener.func_71110_a(this, sent);
        // Brings the last-sent copies up to date, so the next check only resends real changes.
        func_75142_b();
    }

    @Override
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); ++i) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            ItemStack last = field_75153_a.get(i);
            if (!ItemStack.func_77989_b(last, current)) {
                // This must be computed before last is replaced below. The remembered copy updates
                // on any change, but a packet goes out only if the share-tag comparison differs.
                boolean clientStackChanged = !ItemStack.areItemStacksEqualUsingNBTShareTag(last, current);
                // A copy is stored so that later in-place changes to the slot's stack still
                // register as changes.
                last = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                field_75153_a.set(i, last);

                if (clientStackChanged) {
                    ItemStack sent = withCountInTag(last);
                    for (IContainerListener listener : field_75149_d) {
                        listener.func_71111_a(this, i, sent);
                    }
                }
            }
        }
    }

    /**
     * When crafting is disabled for the player, forgets the last sent oversized stacks so they are
     * sent again on the next change detection.
     */
    @Override
    public void func_75128_a(EntityPlayer player, boolean canCraft) {
        super.func_75128_a(player, canCraft);
        // Clearing the remembered copy makes the next change check differ for these slots, so they
        // are resent with the count tag.
        if (!canCraft) {
            for (int i = 0; i < field_75151_b.size(); ++i) {
                if (field_75151_b.get(i) instanceof LargeStackSlot && isLarge(field_75151_b.get(i).func_75211_c())) {
                    field_75153_a.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    /**
     * On the server the stack is stored unchanged.
     */
    @Override
    public void func_75141_a(int slotID, ItemStack stack) {
        // stacks received on the client carry the real count in the tag
        super.func_75141_a(slotID, FMLCommonHandler.instance().getEffectiveSide().isClient() ? restoreCount(stack) : stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190896_a(List<ItemStack> stacks) {
        // restoreCount changes each stack in place and returns it, so the list keeps the same
        // stacks.
        stacks.replaceAll(LargeStackContainer::restoreCount);
        super.func_190896_a(stacks);
    }

    /**
     * Stacks within the max size are returned as is. Larger ones are sent as a copy clamped to the
     * max size, with the real count in the tag. For example, 300 of a 64-stack item is sent as 64
     * with 300 in the tag. The given stack is not modified.
     */
    private static ItemStack withCountInTag(ItemStack stack) {
        if (!isLarge(stack)) {
            return stack;
        }
        ItemStack sent = ItemHandlerHelper.copyStackWithSize(stack, stack.func_77976_d());
        if (!sent.func_77942_o()) {
            sent.func_77982_d(new NBTTagCompound());
        }
        sent.func_77978_p().func_74768_a(COUNT_KEY, stack.func_190916_E());
        return sent;
    }

    /**
     * Changes the received stack in place, removing the count key from its tag.
     */
    private static ItemStack restoreCount(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        // Any numeric tag type is accepted for the count.
        if (tag == null || !tag.func_150297_b(COUNT_KEY, Constants.NBT.TAG_ANY_NUMERIC)) {
            return stack;
        }
        int count = tag.func_74762_e(COUNT_KEY);
        tag.func_82580_o(COUNT_KEY);
        // A tag left empty is dropped, so the restored stack matches one that never had a tag.
        if (tag.func_82582_d()) {
            stack.func_77982_d(null);
        }
        // The count is at least 1, so a zero or negative tag value cannot turn the stack empty.
        stack.func_190920_e(Math.max(1, count));
        return stack;
    }
}
