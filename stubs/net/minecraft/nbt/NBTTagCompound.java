// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tags = new HashMap<>();

    /** The tag type id: 1 byte, 2 short, 3 int, 4 long, 8 string, 9 list, 10 compound; 0 when absent. */
    private int typeOf(String key) {
        Object tag = tags.get(key);
        return tag instanceof Byte ? 1 : tag instanceof Short ? 2 : tag instanceof Integer ? 3 : tag instanceof Long ? 4
                : tag instanceof String ? 8 : tag instanceof NBTTagList ? 9 : tag instanceof NBTTagCompound ? 10 : 0;
    }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    /** Type 99 accepts any number. */
    public boolean func_150297_b(String key, int type) {
        int actual = typeOf(key);
        return actual == type || (type == 99 && actual >= 1 && actual <= 6);
    }

    private long number(String key) {
        Object tag = tags.get(key);
        return tag instanceof Number ? ((Number) tag).longValue() : 0;
    }

    public void func_74774_a(String key, byte value) { tags.put(key, value); }

    public void func_74777_a(String key, short value) { tags.put(key, value); }

    public void func_74768_a(String key, int value) { tags.put(key, value); }

    public void func_74772_a(String key, long value) { tags.put(key, value); }

    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    public void func_74778_a(String key, String value) { tags.put(key, value); }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public byte func_74771_c(String key) { return (byte) number(key); }

    public short func_74765_d(String key) { return (short) number(key); }

    public int func_74762_e(String key) { return (int) number(key); }

    public long func_74763_f(String key) { return number(key); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) { return typeOf(key) == 8 ? (String) tags.get(key) : ""; }

    public NBTTagCompound func_74775_l(String key) {
        return typeOf(key) == 10 ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    /**
     * The element type is ignored; the real method gives an empty list when the stored list holds
     * another type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        return typeOf(key) == 9 ? (NBTTagList) tags.get(key) : new NBTTagList();
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public UUID func_186857_a(String key) { return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least")); }

    public void func_82580_o(String key) { tags.remove(key); }

    public boolean func_82582_d() { return tags.isEmpty(); }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, tag) -> copy.tags.put(key, tag instanceof NBTBase ? ((NBTBase) tag).func_74737_b() : tag));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
