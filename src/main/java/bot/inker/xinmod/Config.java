/*
 * Declares four common settings on one ForgeConfigSpec and exposes each through a static getter
 * that reads the loaded value. The getters give meaningful results only after SPEC has been
 * registered and its file loaded.
 */
package bot.inker.xinmod;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.ConfigValue<Integer> MAX_LEVEL = BUILDER.define("maxLevel", 100);

    private static final ForgeConfigSpec.ConfigValue<Double> ENTITY_EXPERIENCE_MULTIPLIER = BUILDER.define("entityExperienceMultiplier", 1.5);

    private static final ForgeConfigSpec.ConfigValue<Integer> HARVEST_XP_AMOUNT = BUILDER.define("harvestXpAmount", 1);

    /**
     * Each element must be a string, and the default is an empty list.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CROPS_BLACK_LIST = BUILDER.defineList("cropsBlackList", List.of(), o -> o instanceof String);

    /**
     * This stays after every define call because static initialisers run top to bottom, so a
     * define placed below it would run after the spec was built.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int maxLevel() {
        return MAX_LEVEL.get();
    }

    public static double entityExperienceMultiplier() {
        return ENTITY_EXPERIENCE_MULTIPLIER.get();
    }

    public static int harvestXpAmount() {
        return HARVEST_XP_AMOUNT.get();
    }

    public static List<? extends String> cropsBlackList() {
        return CROPS_BLACK_LIST.get();
    }

}
