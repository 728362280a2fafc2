/*
 * Forge mod entry class that hooks game events, all at lowest priority, to change combat,
 * experience and diet effects. The constructor fills the damage tier map, registers this object on
 * the event bus, registers the common config and calls CustomLootHandler.register(). Player hits
 * on non-players get a bonus that depends on player level. Mature crop breaks and player kills
 * give configured experience, diet values above 0.5 grant an effect, and player levels are clamped
 * at Config.maxLevel(). harvestBlock is public and reached through the static instance(), so
 * mixins can reuse the same harvest reward.
 */
package bot.inker.xinmod;

import com.illusivesoulworks.diet.api.type.IDietTracker;
import com.illusivesoulworks.diet.platform.Services;

import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Xinmod.MODID)
public class Xinmod {

    private static final Logger logger = LoggerFactory.getLogger(Xinmod.class);

    private static Xinmod instance;

    public static final String MODID = "xinmod";

    /**
     * Field initializers run before this body, so damageCalculateMap already exists when entries
     * are added.
     */
    public Xinmod() {
        // Stores the object that instance() returns; mixins such as the maid harvest hook call
        // through it, and it stays null until this constructor has run.
        instance = this;
        {
            // Initialize Calculate Entries
            damageCalculateMap.put(Integer.MIN_VALUE, (level, rawDamage) -> rawDamage + (1.0f + Math.max(level, 0) * 0.17f));
            // Each key is a tier's lower bound, and modifyDamage picks the greatest key below the
            // level, so the Integer.MIN_VALUE entry covers levels up to 30, the 30 entry 31–80,
            // the 80 entry 81–125, and the 125 entry the rest. Level 100 uses the 80 tier: raw + 1
            // + 20 × 0.125 + 12.6 = raw + 16.1.
            damageCalculateMap.put(30, (level, rawDamage) -> rawDamage + (1.0f + (level - 30) * 0.15f + 5.1f));
            damageCalculateMap.put(80, (level, rawDamage) -> rawDamage + (1.0f + (level - 80) * 0.125f + 12.6f));
            damageCalculateMap.put(125, (level, rawDamage) -> rawDamage + (1.0f + (level - 125) * 0.095f + 18.3f));
        }
        // Registering the instance makes Forge dispatch to each @SubscribeEvent method here by its
        // parameter's event type, which is how the two onPlayerGetExperience overloads stay apart.
        MinecraftForge.EVENT_BUS.register(this);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        CustomLootHandler.register();
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void modifyDamage(LivingDamageEvent event) {
        // Only damage whose source gives a Player from m_7640_ is changed, and the base is the
        // amount left by any handlers that ran before this lowest-priority one.
        Entity entity = event.getSource().m_7640_();
        if (entity instanceof Player sourcePlayer) {
            // Damage from one player to another is left unchanged.
            if (event.getEntity() instanceof Player) return;
            // headMap keeps keys strictly below the level and last() takes the greatest, so a
            // level equal to a key falls into the tier beneath it: level 80 gives raw + 1 + 50 ×
            // 0.15 + 5.1 = raw + 13.6, level 81 gives raw + 13.725. The bonus is added, not
            // multiplied.
            event.setAmount(damageCalculateMap.headMap(sourcePlayer.f_36078_).int2ObjectEntrySet().last().getValue().calculate(sourcePlayer.f_36078_, event.getAmount()));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void giveXpWhenHarvest(BlockEvent.BreakEvent event) {
        // Only breaks that have a player and m_5776_ false reach harvestBlock, and the cast to
        // ServerLevel happens only under this check.
        if (event.getPlayer() != null && !event.getLevel().m_5776_()) {
            harvestBlock((ServerLevel) event.getLevel(), event.getPos(), event.getState());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void modifyEntityExperienceDrop(LivingExperienceDropEvent event) {
        if (event.getAttackingPlayer() != null) {
            // Only kills with an attacking player are scaled, and the cast truncates: 5 experience
            // at multiplier 1.5 drops 7. Starting from the original value discards changes made by
            // earlier handlers.
            event.setDroppedExperience((int) (event.getOriginalExperience() * Config.entityExperienceMultiplier()));
        }
    }

    /**
     * Counts diet groups above 0.5 and caps the count at 3. Values 0.6, 0.2, 0.9, 0.7 and 0.8 give
     * four groups above 0.5, so the result is 3; an empty map gives 0.
     */
    private int computeLevel(IDietTracker tracker) {
        int level = 0;
        for (Float v : tracker.getValues().values()) {
            if (v > 0.5) {
                level++;
            }
        }
        return Math.min(level, 3);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Players without a diet capability are skipped.
        IDietTracker tracker = Services.CAPABILITY.get(player).orElse(null);
        if (tracker == null) return;
        int level = computeLevel(tracker);
        if (level <= 0) return;
        // The effect is added only when it is absent, lasts one tick and uses amplifier level − 1
        // (0 to 2), so later ticks add it again while the level stays positive. An existing
        // instance is not replaced, even at another amplifier. The flags are ambient false,
        // visible false, show icon true.
        if (!player.m_21023_(MobEffects.f_19606_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, level - 1, false, false, true));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The Java warning goes only to players who pass the server's m_7779_ check on their
            // m_36316_, and only when JavaVersion reports compatibility with 21 or 22.
            if (player.f_8924_.m_7779_(player.m_36316_())) {
                if (JavaVersion.current().isCompatibleWith(JavaVersion.VERSION_21) || JavaVersion.current().isCompatibleWith(JavaVersion.VERSION_22)) {
                    event.getEntity().m_213846_(
                            Component.m_237119_().m_7220_(
                                            Component.m_237113_("您正在使用 Java " + JavaVersion.current().toString() + ", 可能带来严重的性能问题。").m_130940_(ChatFormatting.RED)
                                    )
                                    .m_130946_("\n")
                                    .m_7220_(
                                            Component.m_237113_("建议您使用 Java 17。").m_130940_(ChatFormatting.AQUA)
                                    )
                    );
                }
            }
            // Every server player gets this notice at each login. It says the pack is free and
            // asks anyone who got it through a paid channel to report the source, with evidence,
            // via the community reached from the ESC menu.
            player.m_213846_(
                    Component.m_237119_().m_7220_(
                                    Component.m_237113_(" 『宁然一隅』 ").m_130940_(ChatFormatting.GREEN)
                            )
                            .m_7220_(Component.m_237113_("是免费发布分享的。").m_130940_(ChatFormatting.AQUA))
                            .m_130946_("\n")
                            .m_7220_(
                                    Component.m_237113_("请不要相信任何整合包付费下载渠道！").m_130940_(ChatFormatting.RED)
                            )
                            .m_130946_("\n")
                            .m_7220_(
                                    Component.m_237113_("若您是从付费渠道获取的咱包，可以通过").m_130940_(ChatFormatting.WHITE)
                            )
                            .m_7220_(Component.m_237113_(" ESC菜单 ").m_130940_(ChatFormatting.GOLD))
                            .m_7220_(Component.m_237113_("前往社区，").m_130940_(ChatFormatting.WHITE))
                            .m_130946_("\n")
                            .m_7220_(Component.m_237113_("并附上").m_130940_(ChatFormatting.WHITE))
                            .m_7220_(Component.m_237113_(" 来源地址和相关证据 ").m_130940_(ChatFormatting.RED))
                            .m_7220_(Component.m_237113_("反馈详情。").m_130940_(ChatFormatting.WHITE))
            );
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPlayerGetExperience(PlayerXpEvent.LevelChange event) {
        // Only level gains are clamped. When the current level plus the gain reaches
        // Config.maxLevel(), the change is canceled, the level is set to the cap and f_36080_ is
        // zeroed: with cap 100, level 98 gaining 5 ends at 100.
        if (event.getLevels() > 0) {
            if (event.getEntity().f_36078_ + event.getLevels() >= Config.maxLevel()) {
                event.setCanceled(true);
                event.getEntity().f_36078_ = Config.maxLevel();
                event.getEntity().f_36080_ = 0;
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPlayerGetExperience(PlayerXpEvent.XpChange event) {
        // Positive experience is canceled once the level is already at or above the cap, and the
        // level is pulled back to the cap; losses, and gains below the cap, pass through.
        if (event.getAmount() > 0) {
            if (event.getEntity().f_36078_ >= Config.maxLevel()) {
                event.setCanceled(true);
                event.getEntity().f_36078_ = Config.maxLevel();
                event.getEntity().f_36080_ = 0;
            }
        }
    }

    /**
     * Drops Config.harvestXpAmount() experience at pos via m_49805_ for mature crops. Player
     * breaks and the maid mixin both call it, and the state passed must be the pre-removal one so
     * the growth checks see mature values.
     */
    public void harvestBlock(ServerLevel level, BlockPos pos, BlockState state) {
        Block block = state.m_60734_();
        ResourceLocation blockKey = ForgeRegistries.BLOCKS.getKey(block);
        // The blacklist is matched against the registry id as a string, and an unregistered block
        // gives the string "null".
        if (Config.cropsBlackList().contains(Objects.toString(blockKey))) {
            return;
        }
        // Crops qualify through CropBlock's m_52307_ check, nether wart at age property 3 or more
        // and cocoa at 2 or more; any other block gives nothing.
        if (block instanceof CropBlock cropBlock) {
            if (cropBlock.m_52307_(state)) {
                block.m_49805_(level, pos, Config.harvestXpAmount());
            }
        } else if (block instanceof NetherWartBlock) {
            if (state.m_61143_(NetherWartBlock.f_54967_) >= 3) {
                block.m_49805_(level, pos, Config.harvestXpAmount());
            }
        } else if (block instanceof CocoaBlock) {
            if (state.m_61143_(CocoaBlock.f_51736_) >= 2) {
                block.m_49805_(level, pos, Config.harvestXpAmount());
            }
        }
    }

    /**
     * Maps a tier's level and the incoming damage to the new damage amount.
     */
    private interface CalculateEntry {
        float calculate(int level, float damage);
    }

    public static Xinmod instance() {
        return instance;
    }

    /**
     * Tier formulas keyed by lower level bound; the sorted tree lets headMap and last() find the
     * tier.
     */
    private final Int2ObjectRBTreeMap<CalculateEntry> damageCalculateMap = new Int2ObjectRBTreeMap<>();

}
