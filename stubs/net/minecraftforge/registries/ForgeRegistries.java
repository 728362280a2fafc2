// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();

    public static class Registry<V> {
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        /**
         * Registers at any time; Forge locks its registries after loading.
         */
        public void register(ResourceLocation key, V value) { keys.put(value, key); }
        public ResourceLocation getKey(V value) { return keys.get(value); }
    }
}
