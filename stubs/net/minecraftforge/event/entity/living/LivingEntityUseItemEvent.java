// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntityUseItemEvent extends Event {
    /**
     * Holds only the entity; Forge's also carries the item, the duration and the result stack.
     */
    public static class Finish extends LivingEntityUseItemEvent {
        private final Entity entity;

        public Finish(Entity entity) { this.entity = entity; }
        public Entity getEntity() { return entity; }
    }
}
