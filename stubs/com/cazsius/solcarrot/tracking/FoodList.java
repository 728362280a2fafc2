// Spice of Life: Carrot Edition stand-in.
package com.cazsius.solcarrot.tracking;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class FoodList {
    private static final Map<Player, FoodList> LISTS = new HashMap<>();
    public final Set<String> foods = new HashSet<>();

    /**
     * Static map here, not the player capability.
     */
    public static FoodList get(Player player) { return LISTS.computeIfAbsent(player, p -> new FoodList()); }
    public int getEatenFoodCount() { return foods.size(); }
}
