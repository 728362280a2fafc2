// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /**
     * New for each player here; Minecraft takes it from the server's player list.
     */
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String profile) { super(level, profile); f_8924_ = server; }
    public MinecraftServer m_20194_() { return f_8924_; }
    public PlayerAdvancements m_8960_() { return advancements; }
}
