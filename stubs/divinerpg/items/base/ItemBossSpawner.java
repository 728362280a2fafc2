// DivineRPG stand-in.
package divinerpg.items.base;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ItemBossSpawner {
    public ResourceKey<Level> dimensionID;

    /**
     * The empty body stores nothing, so dimensionID stays null; DivineRPG's constructor keeps the
     * given dimension.
     */
    public ItemBossSpawner(String id, ResourceKey<Level> dimensionID, Supplier<EntityType<?>> boss) {}
}
