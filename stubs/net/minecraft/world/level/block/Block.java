// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Block {
    /**
     * Sums into the level's map instead of spawning experience orbs.
     */
    public void m_49805_(ServerLevel level, BlockPos pos, int amount) { level.experience.merge(pos, amount, Integer::sum); }
}
