// Forge stand-in.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Object> targets = new ArrayList<>();

        public void register(Object target) { targets.add(target); }

        public boolean post(Event event) {
            for (Object target : targets) {
                for (Method method : target.getClass().getMethods()) {
                    // Ignores priority and cancellation; Forge orders handlers by priority and
                    // skips cancelled events.
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return event.isCanceled();
        }
    }
}
