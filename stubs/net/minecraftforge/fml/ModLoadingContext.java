// Forge stand-in.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.File;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }

    // Loads config/MODID-common.toml for the mod whose constructor calls this, as Forge does.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        String modId = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getAnnotation(Mod.class).value();
        File file = new File("config", modId + "-" + type.name().toLowerCase() + ".toml");
        file.getParentFile().mkdirs();
        FileConfig config = FileConfig.of(file, TomlFormat.instance());
        // Loads immediately; Forge loads registered configs later during mod loading.
        config.load();
        if (spec.correct(config)) config.save();
    }
}
