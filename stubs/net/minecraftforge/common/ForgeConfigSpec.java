// Forge stand-in.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.*;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private Config config;

    // Adds the missing values with their defaults; answers whether any was missing.
    public boolean correct(Config config) {
        this.config = config;
        boolean added = false;
        for (Map.Entry<String, Object> entry : defaults.entrySet()) added |= config.add(entry.getKey(), entry.getValue());
        return added;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            spec.defaults.put(path, defaultValue);
            return () -> spec.config.get(path);
        }
        /**
         * Ignores the validator; Forge checks each element and correct() replaces failing lists.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) { return define(path, defaultValue); }
        public ForgeConfigSpec build() { return spec; }
    }

    public interface ConfigValue<T> {
        T get();
    }
}
