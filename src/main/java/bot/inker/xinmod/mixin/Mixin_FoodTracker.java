/*
 * Grants an advancement once a player has eaten enough foods, hooked into the tracker's
 * onFoodEaten just after it calls getProgressInfo. When the player's food list reports 688 or more
 * eaten foods, the server's afop:delicious_world_food advancement gets its "trigger" criterion
 * awarded, unless that advancement is already done.
 */
package bot.inker.xinmod.mixin;

import com.cazsius.solcarrot.tracking.FoodList;
import com.cazsius.solcarrot.tracking.FoodTracker;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FoodTracker.class, remap = false)
public abstract class Mixin_FoodTracker {
    /**
     * remap = false because the target belongs to another mod; shift AFTER places this call just
     * after getProgressInfo returns.
     */
    @Inject(method = "onFoodEaten",
            at = @At(value = "INVOKE", shift = At.Shift.AFTER, target = "Lcom/cazsius/solcarrot/tracking/FoodList;getProgressInfo()Lcom/cazsius/solcarrot/tracking/ProgressInfo;")
    )
    private static void grantAchievementOnMax(LivingEntityUseItemEvent.Finish event, CallbackInfo ci) {
        // Only ServerPlayer entities are handled, since the advancement calls below are made on
        // ServerPlayer.
        if (event.getEntity() instanceof ServerPlayer player) {
            FoodList foodList = FoodList.get(player);
            if (foodList.getEatenFoodCount() >= 688) {
                MinecraftServer server = player.m_20194_();
                // Skipped when the player has no server or the advancement id does not resolve.
                if (server != null) {
                    Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("afop", "delicious_world_food"));
                    if(advancement != null) {
                        // Awarding only while the progress is not done stops meals past the
                        // threshold from awarding it again.
                        if (!player.m_8960_().m_135996_(advancement).m_8193_()) {
                            player.m_8960_().m_135988_(advancement, "trigger");
                        }
                    }
                }
            }
        }
    }
}
