// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {
    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

        /**
         * Settable here; Minecraft's weight is final.
         */
        public int weight;

        Rarity(int weight) { this.weight = weight; }
    }
}
