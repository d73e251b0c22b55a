// Stand-in de Forge 47: llama a los métodos estáticos @SubscribeEvent según el tipo del evento.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> listeners = new CopyOnWriteArrayList<>();

    public void register(Class<?> target) {
        for (Method m : target.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m);
        }
    }

    /**
     * Runs listeners in registration order, ignoring the priorities and cancellation that Forge's
     * bus honours.
     */
    public void post(Object event) {
        for (Method m : listeners) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
