// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerXpEvent extends PlayerEvent {
    /**
     * Final here; Forge events offer setAmount and setLevels.
     */
    private final int change;

    public PlayerXpEvent(Player player, int change) { super(player); this.change = change; }

    public static class LevelChange extends PlayerXpEvent {
        public LevelChange(Player player, int levels) { super(player, levels); }
        public int getLevels() { return super.change; }
    }

    public static class XpChange extends PlayerXpEvent {
        public XpChange(Player player, int amount) { super(player, amount); }
        public int getAmount() { return super.change; }
    }
}
