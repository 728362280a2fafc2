/*
 * Overrides the selection weights of the vanilla enchantment rarities. After each Rarity constant
 * is constructed, its weight is rewritten to 5, 4, 3 or 2 for COMMON, UNCOMMON, RARE and
 * VERY_RARE, and any other constant keeps its own weight.
 */
package bot.inker.xinmod.mixin;

import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * @see net.minecraft.world.item.enchantment.Enchantment.Rarity
 */
@Mixin(value = Enchantment.Rarity.class)
public abstract class Mixin_EnchantmentRarity {

    @Accessor("weight")
    @Mutable
    public abstract void setWeight(final int weight);

    /**
     * Injecting at RETURN of the enum constructor runs after its own assignment, so these values
     * win; the first two parameters are the constant's name and ordinal.
     */
    @Inject(
            method = "<init>",
            at = @At("RETURN")
    )
    private void modifyRarityWeights(String enumName, int ordinal, int weight, CallbackInfo ci) {
        switch (enumName) {
            case "COMMON" -> setWeight(5);
            case "UNCOMMON" -> setWeight(4);
            case "RARE" -> setWeight(3);
            case "VERY_RARE" -> setWeight(2);
        }
    }

}
