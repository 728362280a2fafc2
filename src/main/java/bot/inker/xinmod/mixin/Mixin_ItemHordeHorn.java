/*
 * Forces the horde horn's dimension to Level.f_46428_. At the head of useOn the inherited
 * dimensionID is overwritten, so the rest of useOn reads that value instead of the one set through
 * the constructor.
 */
package bot.inker.xinmod.mixin;

import divinerpg.items.base.ItemBossSpawner;
import divinerpg.items.vanilla.ItemHordeHorn;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemHordeHorn.class)
public abstract class Mixin_ItemHordeHorn extends ItemBossSpawner {
    /**
     * Present only because the class extends ItemBossSpawner, whose constructor needs these
     * arguments.
     */
    public Mixin_ItemHordeHorn(String id, ResourceKey<Level> level, Supplier<EntityType<?>> boss) {
        super(id, level, boss);
    }

    @Inject(
            method = "useOn",
            at = @At(value = "HEAD")
    )
    public void inject$useOn(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        super.dimensionID = Level.f_46428_;
    }
}
