// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public int f_36078_;
    public float f_36080_;
    private final String profile;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public Player(Level level, String profile) { super(level); this.profile = profile; }
    public String m_36316_() { return profile; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    /**
     * Always overwrites; Minecraft keeps the stronger or longer existing effect.
     */
    public void m_7292_(MobEffectInstance instance) { effects.put(instance.effect(), instance); }
}
