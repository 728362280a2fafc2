// Minecraft stand-in: the advancements here have one criterion.
package net.minecraft.advancements;

public record AdvancementProgress(boolean m_8193_) {}
