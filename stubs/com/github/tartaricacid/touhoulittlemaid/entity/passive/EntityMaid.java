// Touhou Little Maid stand-in.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityMaid extends Entity {
    /**
     * Takes only a level; the mod's constructor also takes an entity type.
     */
    public EntityMaid(Level level) { super(level); }
}
