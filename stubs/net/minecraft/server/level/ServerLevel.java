// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /**
     * Minecraft's ServerLevel has no such field.
     */
    public final Map<BlockPos, Integer> experience = new HashMap<>();
}
