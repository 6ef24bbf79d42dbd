// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Holds compounds only: the only kind of list the host's callers here use. */
public class NBTTagList extends NBTBase {
    private final List<NBTTagCompound> tags = new ArrayList<>();

    public void func_74742_a(NBTTagCompound tag) { tags.add(tag); }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < tags.size() ? tags.get(index) : new NBTTagCompound();
    }

    public int func_74745_c() { return tags.size(); }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(tag -> copy.func_74742_a(tag.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
