// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Handler> handlers = new ArrayList<>();

    /** An object's @SubscribeEvent methods, or a class's static ones. */
    public void register(Object target) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            // Registering the same target twice adds its handlers again, so each one runs twice
            // per post; Forge's bus skips a target it already holds.
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == target instanceof Class) {
                handlers.add(new Handler(Modifier.isStatic(method.getModifiers()) ? null : target, method, subscribe));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.subscribe.priority()));
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)
                    && (!event.isCanceled() || handler.subscribe.receiveCanceled())) {
                try {
                    handler.method.invoke(handler.target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                            : new IllegalStateException(e.getCause());
                }
            }
        }
        return event.isCanceled();
    }

    private static final class Handler {
        final Object target;
        final Method method;
        final SubscribeEvent subscribe;

        Handler(Object target, Method method, SubscribeEvent subscribe) {
            this.target = target;
            this.method = method;
            this.subscribe = subscribe;
        }
    }
}
