/*
 * Gives maid harvests the same experience reward as player breaks. After harvest returns in each
 * of the six listed maid tasks, the maid's level, the position and the block state go to
 * Xinmod.harvestBlock. Blocks that are blacklisted, or are not crops, nether wart or cocoa, yield
 * nothing there.
 */
package bot.inker.xinmod.mixin;

import bot.inker.xinmod.Xinmod;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = {
        "com.github.tartaricacid.touhoulittlemaid.entity.task.TaskCocoa",
        "com.github.tartaricacid.touhoulittlemaid.entity.task.TaskGrass",
        "com.github.tartaricacid.touhoulittlemaid.entity.task.TaskMelon",
        "com.github.tartaricacid.touhoulittlemaid.entity.task.TaskNormalFarm",
        "com.github.tartaricacid.touhoulittlemaid.entity.task.TaskSnow",
        "com.github.tartaricacid.touhoulittlemaid.entity.task.TaskSugarCane"
}, remap = false)
public class Mixin_TaskNormalFarm {
    // At RETURN the cropState argument still holds the state passed in, so the maturity checks use
    // the state from before the harvest.
    @Inject(method = "harvest", at = @At("RETURN"))
    public void inject$harvest$giveExperienceForHarvest(EntityMaid maid, BlockPos cropPos, BlockState cropState, CallbackInfo ci) {
        // Depends on Xinmod having been constructed, since instance() is null before that; the
        // cast expects the maid's level to be a ServerLevel.
        Xinmod.instance().harvestBlock(((ServerLevel) maid.m_9236_()), cropPos, cropState);
    }
}
