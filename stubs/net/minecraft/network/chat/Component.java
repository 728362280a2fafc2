// Minecraft stand-in: chat text without its colours.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final StringBuilder text = new StringBuilder();

    public static Component m_237119_() { return new Component(); }
    public static Component m_237113_(String text) { return new Component().m_130946_(text); }
    public Component m_7220_(Component sibling) { return m_130946_(sibling.getString()); }
    public Component m_130946_(String more) { text.append(more); return this; }
    /**
     * Drops the colour; Minecraft applies it as style.
     */
    public Component m_130940_(ChatFormatting color) { return this; }
    public String getString() { return text.toString(); }
}
