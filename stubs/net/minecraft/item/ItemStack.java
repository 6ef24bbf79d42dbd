// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    @Nullable private final Item item;
    private int count;
    private final int meta;
    @Nullable private NBTTagCompound tag;

    public ItemStack(@Nullable Item item) { this(item, 1); }

    public ItemStack(@Nullable Item item, int count) { this(item, count, 0); }

    public ItemStack(@Nullable Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    /** Loads a stack saved by func_77955_b; the item is found by its registry name. */
    public ItemStack(NBTTagCompound compound) {
        this(ForgeRegistries.ITEMS.getValue(compound.func_74779_i("id")), compound.func_74771_c("Count"),
                compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) tag = compound.func_74775_l("tag").func_74737_b();
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        compound.func_74778_a("id", item == null ? "minecraft:air" : item.getRegistryName());
        compound.func_74774_a("Count", (byte) count);
        compound.func_74777_a("Damage", (short) meta);
        if (tag != null) compound.func_74782_a("tag", tag.func_74737_b());
        return compound;
    }

    public boolean func_190926_b() { return item == null || count <= 0; }

    /**
     * An empty stack gives null here, where the real stack gives the air item.
     */
    public Item func_77973_b() { return func_190926_b() ? null : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int amount) { count += amount; }

    public void func_190918_g(int amount) { count -= amount; }

    public int func_77960_j() { return meta; }

    public int func_77976_d() { return item == null ? 64 : item.func_77639_j(); }

    public boolean func_77985_e() { return func_77976_d() > 1; }

    public boolean func_77942_o() { return tag != null; }

    @Nullable
    public NBTTagCompound func_77978_p() { return tag; }

    public void func_77982_d(@Nullable NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.count = taken;
        count -= taken;
        return split;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() == b.func_190926_b();
        return a.item == b.item && a.count == b.count && a.meta == b.meta && Objects.equals(a.tag, b.tag);
    }

    /** Tags are shared with clients as they are, so this is the plain comparison. */
    public static boolean areItemStacksEqualUsingNBTShareTag(ItemStack a, ItemStack b) { return func_77989_b(a, b); }

    /**
     * Shows count and registry name; the real stack shows the unlocalized name and the metadata.
     */
    @Override
    public String toString() { return func_190916_E() + "x" + (item == null ? "air" : item.getRegistryName()); }
}
