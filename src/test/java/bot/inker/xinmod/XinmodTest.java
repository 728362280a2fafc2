/*
 * Checks the mod end to end. constructMod writes a config file, registers the beetroot block and
 * constructs Xinmod once. Each test then posts events on the shared bus or calls a mixin handler
 * by reflection, and reads the result back from the event, the player or the shared level's
 * experience map. Because the level and the bus are static, helpers clear the map or build a fresh
 * player per case.
 */
package bot.inker.xinmod;

import static org.junit.jupiter.api.Assertions.*;

import bot.inker.xinmod.mixin.*;
import com.cazsius.solcarrot.tracking.FoodList;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.illusivesoulworks.diet.platform.Services;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class XinmodTest {
    /**
     * Every test shares this level, so helpers that read its experience map clear it first.
     */
    static final ServerLevel level = new ServerLevel();
    static final BlockPos pos = new BlockPos(0, 0, 0);
    /**
     * Only beetroots is registered, under minecraft:beetroots, which the config file blacklists;
     * wheat gets no registry key.
     */
    static final CropBlock wheat = new CropBlock(), beetroots = new CropBlock();

    @BeforeAll
    static void constructMod() throws Exception {
        // This is written before Xinmod is constructed. Later assertions expect harvests to pop 4,
        // beetroots to pop nothing and the absent maxLevel key to be added with 100.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/xinmod-common.toml"), "harvestXpAmount = 4\ncropsBlackList = [\"minecraft:beetroots\"]\n");
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "beetroots"), beetroots);
        new Xinmod();
    }

    /**
     * Returns the posted event so a test can read what the handlers changed on it.
     */
    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Each call gives a new player with its own MinecraftServer, so owner status and advancements
     * never carry across players.
     */
    static ServerPlayer player(int experienceLevel) {
        var player = new ServerPlayer(new MinecraftServer(), level, "p");
        player.f_36078_ = experienceLevel;
        return player;
    }

    static Integer popped(Level at, Block block, int age, ServerPlayer by) {
        // The map is cleared first because m_49805_ adds to any existing entry; a null result
        // means nothing was popped at pos.
        level.experience.clear();
        post(new BlockEvent.BreakEvent(at, pos, new BlockState(block, age), by));
        return level.experience.get(pos);
    }

    static void call(Class<?> mixin, String handler, Object target, Object... args) throws Exception {
        // This takes the first declared method with that name, whose order getDeclaredMethods
        // leaves unspecified, so overloaded names are ambiguous. A name that is absent makes get()
        // throw NoSuchElementException.
        var method = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().get();
        method.setAccessible(true);
        method.invoke(target, args);
    }

    @Test
    void configFileReachesHandlersAndGetsDefaults() throws Exception {
        // A ripe beetroot broken by a player pops nothing, which shows the file's blacklist
        // reached the handler. The second check shows the absent maxLevel was written back with
        // its default.
        assertNull(popped(level, beetroots, 7, player(0)));
        assertTrue(Files.readString(Path.of("config/xinmod-common.toml")).contains("maxLevel = 100"));
    }

    /**
     * Posts a 10-point hit from a player of the given level and returns the amount left after the
     * handlers.
     */
    static float hit(Entity target, int attackerLevel) {
        return post(new LivingDamageEvent(target, new DamageSource(player(attackerLevel)), 10)).getAmount();
    }

    @Test
    void playerHitsOnMobsGetTheLevelBandBonus() {
        var mob = new Entity(level);
        // Against a mob, level 30 turns 10 into 16.1 and level 31 into 16.25, while a hit on a
        // player stays 10.
        assertArrayEquals(new float[] {16.1f, 16.25f, 10}, new float[] {hit(mob, 30), hit(mob, 31), hit(player(0), 99)}, 1e-4f);
    }

    @Test
    void onlyRipeServerSideHarvestsByPlayersPopExperience() {
        var by = player(0);
        var client = new Level();
        client.clientSide = true;
        var wart = new NetherWartBlock();
        var cocoa = new CocoaBlock();
        // Ripe wheat (age 7), nether wart (age 3) and cocoa (age 2) broken by a player on the
        // server level each pop 4, the harvestXpAmount from the file. One age younger, no player
        // or a client-side level pops nothing.
        assertEquals(Arrays.asList(4, 4, 4, null, null, null, null, null), Arrays.asList(popped(level, wheat, 7, by), popped(level, wart, 3, by), popped(level, cocoa, 2, by),
                popped(level, wheat, 6, by), popped(level, wart, 2, by), popped(level, cocoa, 1, by), popped(level, wheat, 7, null), popped(client, wheat, 7, by)));
    }

    @Test
    void killsByPlayersDropMoreExperience() {
        // A player kill worth 7 drops 10, while a kill with no attacking player keeps 7.
        assertEquals(10, post(new LivingExperienceDropEvent(player(0), 7)).getDroppedExperience());
        assertEquals(7, post(new LivingExperienceDropEvent(null, 7)).getDroppedExperience());
    }

    static Integer resistance(float... diet) {
        var eater = player(0);
        // Four diet groups a to d go to this fresh player's tracker, then one tick lets the
        // handlers judge them; null means no resistance effect was added.
        Services.CAPABILITY.trackers.put(eater, () -> Map.of("a", diet[0], "b", diet[1], "c", diet[2], "d", diet[3]));
        post(new TickEvent.PlayerTickEvent(eater));
        var effect = eater.effects.get(MobEffects.f_19606_);
        return effect == null ? null : effect.amplifier();
    }

    @Test
    void balancedDietGivesResistance() {
        // Groups 0.6, 0.9, 0.5, 0 give amplifier 1; groups 0.6, 0.9, 0.7, 1 give amplifier 2;
        // groups 0.5, 0, 0, 0 give no effect.
        assertEquals(Arrays.asList(1, 2, null), Arrays.asList(resistance(0.6f, 0.9f, 0.5f, 0), resistance(0.6f, 0.9f, 0.7f, 1), resistance(0.5f, 0, 0, 0)));
    }

    @Test
    void loginSendsNoticeToAllAndJavaWarningToOwner() {
        var owner = player(0);
        // This player's server names no owner, so it logs in as a guest.
        var guest = post(new PlayerEvent.PlayerLoggedInEvent(player(0))).getEntity();
        // This is set before the owner logs in, so m_7779_ matches the owner's profile name.
        owner.f_8924_.singleplayerProfile = owner.m_36316_();
        post(new PlayerEvent.PlayerLoggedInEvent(owner));
        // The owner gets the notice plus one more message on release 21 or later, and the guest
        // gets exactly one message with the notice text.
        assertEquals(Runtime.version().feature() >= 21 ? 2 : 1, owner.messages.size());
        assertTrue(guest.messages.size() == 1 && guest.messages.get(0).getString().contains("免费发布"));
    }

    @Test
    void gainsStopAtTheLevelCap() {
        var p = player(98);
        p.f_36080_ = 0.5f;
        // From level 98, one level or one point is allowed. Because of ||, the second event is
        // posted only if the first was not cancelled.
        assertFalse(post(new PlayerXpEvent.LevelChange(p, 1)).isCanceled() || post(new PlayerXpEvent.XpChange(p, 1)).isCanceled());
        // A two-level jump is cancelled, and because of &&, the point gain is posted only after
        // that. The assertion below shows the handler still leaves the player at 100 with progress
        // 0.
        assertTrue(post(new PlayerXpEvent.LevelChange(p, 2)).isCanceled() && post(new PlayerXpEvent.XpChange(p, 1)).isCanceled());
        assertEquals(List.of(100, 0f), List.of(p.f_36078_, p.f_36080_));
    }

    @Test
    void rarityWeightsAreReplaced() throws Exception {
        for (Rarity rarity : Rarity.values()) {
            // The anonymous subclass routes setWeight to the rarity being visited, so the
            // handler's output lands on that enum field. The arguments are the rarity's name,
            // ordinal and current weight.
            call(Mixin_EnchantmentRarity.class, "modifyRarityWeights", new Mixin_EnchantmentRarity() {
                public void setWeight(int weight) {
                    rarity.weight = weight;
                }
            }, rarity.name(), rarity.ordinal(), rarity.weight, null);
        }
        // Weights 10, 5, 2, 1 for COMMON to VERY_RARE become 5, 4, 3, 2.
        assertEquals(List.of(5, 4, 3, 2), Arrays.stream(Rarity.values()).map(r -> r.weight).toList());
    }

    @Test
    void eatingEveryFoodGrantsTheAdvancement() throws Exception {
        var eater = player(0);
        // This resolves only when the advancement JSON is on the test classpath, otherwise it is
        // null.
        var advancement = eater.m_20194_().m_129889_().m_136041_(new ResourceLocation("afop", "delicious_world_food"));
        for (int i = 1; i <= 688; i++) {
            // FoodList keeps one set per player, so each pass adds one new distinct food, and only
            // the 688th makes the handler grant the advancement.
            FoodList.get(eater).foods.add("food" + i);
            call(Mixin_FoodTracker.class, "grantAchievementOnMax", null, new LivingEntityUseItemEvent.Finish(eater), null);
            assertEquals(i == 688, eater.m_8960_().m_135996_(advancement).m_8193_());
        }
    }

    @Test
    void hordeHornSummonsInTheOverworld() {
        // dimensionID starts null, so the overworld key can only come from inject$useOn, and
        // assertSame checks it is Level.f_46428_ itself.
        var horn = new Mixin_ItemHordeHorn("horde_horn", null, null) {};
        horn.inject$useOn(null, null);
        assertSame(Level.f_46428_, horn.dimensionID);
    }

    @Test
    void maidHarvestPopsExperience() {
        level.experience.clear();
        // A maid harvesting ripe wheat at pos pops the same 4 as a player harvest.
        new Mixin_TaskNormalFarm().inject$harvest$giveExperienceForHarvest(new EntityMaid(level), pos, new BlockState(wheat, 7), null);
        assertEquals(4, level.experience.get(pos));
    }
}
