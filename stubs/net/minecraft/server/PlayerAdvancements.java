// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Set<Advancement> awarded = new HashSet<>();

    public AdvancementProgress m_135996_(Advancement advancement) { return new AdvancementProgress(awarded.contains(advancement)); }
    /**
     * Ignores criterion; completes the whole advancement.
     */
    public void m_135988_(Advancement advancement, String criterion) { awarded.add(advancement); }
}
