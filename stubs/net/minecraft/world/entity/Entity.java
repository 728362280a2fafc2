// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    public final List<Component> messages = new ArrayList<>();

    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    /**
     * Records messages; Minecraft's base Entity discards them.
     */
    public void m_213846_(Component message) { messages.add(message); }
}
