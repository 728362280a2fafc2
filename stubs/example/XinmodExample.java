// Stand-in host: constructs Xinmod as Forge would and posts the server's events.
package example;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import bot.inker.xinmod.Xinmod;
import com.illusivesoulworks.diet.platform.Services;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;

public class XinmodExample {
    public static void main(String[] args) {
        new Xinmod();
        var server = new MinecraftServer();
        var level = new ServerLevel();
        var player = new ServerPlayer(server, level, server.singleplayerProfile = "Steve");
        player.f_36078_ = 40;
        var damage = new LivingDamageEvent(new Entity(level), new DamageSource(player), 5);
        EVENT_BUS.post(damage);
        System.out.println("Level 40 hit of 5 deals " + damage.getAmount());
        var pos = new BlockPos(0, 64, 0);
        EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, new BlockState(new CropBlock(), 7), player));
        System.out.println("Ripe crop broken: experience " + level.experience.get(pos));
        var drop = new LivingExperienceDropEvent(player, 7);
        EVENT_BUS.post(drop);
        System.out.println("Mob worth 7 killed: experience " + drop.getDroppedExperience());
        Services.CAPABILITY.trackers.put(player, () -> Map.of("fruits", 0.8f, "grains", 0.6f));
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
        System.out.println("Diet with 2 groups above 0.5: resistance " + player.effects.get(MobEffects.f_19606_).amplifier());
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        player.messages.forEach(message -> System.out.println(message.getString()));
        player.f_36078_ = 98;
        System.out.println("Level 98 gains 5, cancelled: " + EVENT_BUS.post(new PlayerXpEvent.LevelChange(player, 5)) + ", level " + player.f_36078_);
        System.out.println("Points at level " + player.f_36078_ + ", cancelled: " + EVENT_BUS.post(new PlayerXpEvent.XpChange(player, 10)));
    }
}
