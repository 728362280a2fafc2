// Minecraft stand-in.
package net.minecraft;

public enum ChatFormatting { GREEN, AQUA, RED, GOLD, WHITE }
