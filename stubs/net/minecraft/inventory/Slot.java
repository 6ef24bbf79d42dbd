// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Its storage is left to subclasses: the only slots here are item handler slots. */
public abstract class Slot {
    private final int slotIndex;
    public final int field_75223_e;
    public final int field_75221_f;

    public Slot(int index, int x, int y) {
        slotIndex = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    public int getSlotIndex() { return slotIndex; }

    public abstract ItemStack func_75211_c();

    public abstract void func_75215_d(ItemStack stack);

    public abstract ItemStack func_75209_a(int amount);

    public abstract int func_75219_a();

    public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }

    public int func_178170_b(ItemStack stack) { return func_75219_a(); }

    public boolean func_75214_a(ItemStack stack) { return true; }

    public boolean func_82869_a(EntityPlayer player) { return true; }

    public boolean func_111238_b() { return true; }

    /**
     * Does nothing here; the real slot marks its inventory dirty, so a subclass must save changes
     * itself.
     */
    public void func_75218_e() {}

    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }
}
