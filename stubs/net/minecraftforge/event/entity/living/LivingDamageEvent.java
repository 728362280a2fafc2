// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event directly and takes any entity; Forge's holds a LivingEntity.
 */
public class LivingDamageEvent extends Event {
    private final Entity entity;
    private final DamageSource source;
    private float amount;

    public LivingDamageEvent(Entity entity, DamageSource source, float amount) { this.entity = entity; this.source = source; this.amount = amount; }
    public Entity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
    public void setAmount(float amount) { this.amount = amount; }
}
