// Stand-in for the server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(Listener listener, Method method) {}

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(listener, m));
    }

    /**
     * Handler exceptions propagate here, while Bukkit logs them and continues, and it also orders
     * handlers by priority.
     */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Handler h : handlers)
            if (h.method.getParameterTypes()[0].isInstance(event)) h.method.invoke(h.listener, event);
    }
}
