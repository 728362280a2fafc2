// Minecraft stand-in: each advancement here has one criterion.
package net.minecraft.advancements;

public class AdvancementProgress {
    public boolean done;

    public boolean m_8193_() { return done; }
}
