// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    /**
     * Fixed at 7; Minecraft uses each crop's maximum age.
     */
    public boolean m_52307_(BlockState state) { return state.age() >= 7; }
}
