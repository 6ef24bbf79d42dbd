// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    /**
     * Items are looked up by a plain registry-name string here, where Forge keys them by
     * ResourceLocation.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<Item>() {
        private final Map<String, Item> items = new HashMap<>();

        @Override
        public void register(Item item) {
            if (items.putIfAbsent(item.getRegistryName(), item) != null) {
                throw new IllegalArgumentException("Item " + item.getRegistryName() + " is already registered");
            }
        }

        @Override
        public Item getValue(String registryName) { return items.get(registryName); }
    };
}
