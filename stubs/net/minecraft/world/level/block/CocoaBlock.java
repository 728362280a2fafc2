// Minecraft stand-in.
package net.minecraft.world.level.block;

public class CocoaBlock extends Block {
    /**
     * A plain name here; Minecraft's constant is an integer property with ages 0 to 2.
     */
    public static final String f_51736_ = "age";
}
