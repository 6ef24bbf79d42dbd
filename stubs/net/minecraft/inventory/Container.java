// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<>();
    protected List<IContainerListener> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public Slot func_75139_a(int slotId) { return field_75151_b.get(slotId); }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        field_75151_b.forEach(slot -> stacks.add(slot.func_75211_c()));
        return stacks;
    }

    public void func_75132_a(IContainerListener listener) {
        // A listener added twice is kept twice here; the real container throws when a listener is
        // added again.
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
                field_75153_a.set(i, current.func_77946_l());
                for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, i, current);
            }
        }
    }

    /** Subclasses that shift-click bring their own merge. */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        // Always false and moves nothing; the real merge fills matching and then empty slots in
        // the range.
        return false;
    }

    /**
     * Only a left or right PICKUP click: takes all or half of the slot onto an empty cursor, or puts
     * the cursor into an empty slot. Other clicks change nothing.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // Slot id -999, which in the real game drops the cursor stack, does nothing here.
        if (clickType != ClickType.PICKUP || slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack cursor = inventory.func_70445_o();
        ItemStack before = inSlot.func_77946_l();
        if (cursor.func_190926_b() && !inSlot.func_190926_b() && slot.func_82869_a(player)) {
            int amount = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
            ItemStack taken = slot.func_75209_a(amount);
            inventory.func_70437_b(taken);
            slot.func_190901_a(player, taken);
        } else if (!cursor.func_190926_b() && inSlot.func_190926_b() && slot.func_75214_a(cursor)) {
            int amount = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
            slot.func_75215_d(cursor.func_77979_a(amount));
        }
        return before;
    }

    public void func_75141_a(int slotId, ItemStack stack) { func_75139_a(slotId).func_75215_d(stack); }

    public void func_190896_a(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) func_75139_a(i).func_75215_d(stacks.get(i));
    }

    public void func_75128_a(EntityPlayer player, boolean canCraft) {}
}
