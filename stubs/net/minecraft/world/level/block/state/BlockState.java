// Minecraft stand-in: the blocks here have one property, their age.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_, int age) {
    public int m_61143_(String property) { return age; }
}
