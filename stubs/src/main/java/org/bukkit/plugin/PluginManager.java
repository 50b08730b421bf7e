// Stand-in for the host's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<Method, Listener> handlers = new HashMap<>();
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
    }
    public void callEvent(Object event) throws ReflectiveOperationException {
        // Handler order is unset and exceptions propagate here, while Bukkit sorts handlers by
        // priority and logs their failures.
        for (Method m : handlers.keySet()) if (m.getParameterTypes()[0].isInstance(event)) m.invoke(handlers.get(m), event);
    }
}
