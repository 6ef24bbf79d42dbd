// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

public interface IForgeRegistry<V> {
    void register(V value);

    @Nullable
    V getValue(String registryName);
}
