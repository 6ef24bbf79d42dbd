// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract NBTBase func_74737_b();
}
