// Minecraft stand-in: player profiles are their names.
package net.minecraft.server;

public class MinecraftServer {
    public String singleplayerProfile;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public boolean m_7779_(String profile) { return profile.equals(singleplayerProfile); }
    public ServerAdvancementManager m_129889_() { return advancements; }
}
