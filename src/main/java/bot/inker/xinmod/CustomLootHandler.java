/*
 * register() adds one new instance to the Forge event bus.
 */
package bot.inker.xinmod;

import net.minecraftforge.common.MinecraftForge;

public class CustomLootHandler {

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new CustomLootHandler());
    }

}
