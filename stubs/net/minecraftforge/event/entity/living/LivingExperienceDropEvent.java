// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class LivingExperienceDropEvent extends Event {
    private final Player attackingPlayer;
    private final int originalExperience;
    private int droppedExperience;

    /**
     * Lacks Forge's first argument, the entity that drops the experience.
     */
    public LivingExperienceDropEvent(Player attackingPlayer, int originalExperience) { this.attackingPlayer = attackingPlayer; this.originalExperience = droppedExperience = originalExperience; }
    public Player getAttackingPlayer() { return attackingPlayer; }
    public int getOriginalExperience() { return originalExperience; }
    public int getDroppedExperience() { return droppedExperience; }
    public void setDroppedExperience(int droppedExperience) { this.droppedExperience = droppedExperience; }
}
