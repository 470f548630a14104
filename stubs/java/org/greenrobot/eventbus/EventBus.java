// Stand-in for EventBus (org.greenrobot.eventbus): registers @Subscribe methods, posts events to the
// methods whose parameter type accepts them, and keeps the last sticky event of each class.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus defaultInstance;

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Registers the subscriber's public @Subscribe methods; sticky ones get the current sticky
     * events they accept at once. Registering an already registered subscriber does nothing.
     */
    public void a(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        List<Object[]> stickyDeliveries = new ArrayList<>();
        synchronized (this) {
            if (subscribers.containsKey(subscriber)) {
                return;
            }
            subscribers.put(subscriber, methods);
            for (Method method : methods) {
                if (method.getAnnotation(Subscribe.class).sticky()) {
                    for (Map.Entry<Class<?>, Object> sticky : stickyEvents.entrySet()) {
                        if (method.getParameterTypes()[0].isAssignableFrom(sticky.getKey())) {
                            stickyDeliveries.add(new Object[] {method, sticky.getValue()});
                        }
                    }
                }
            }
        }
        for (Object[] delivery : stickyDeliveries) {
            deliver(subscriber, (Method) delivery[0], delivery[1]);
        }
    }

    /** Whether the subscriber is registered. */
    public synchronized boolean b(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    /** Unregisters the subscriber. */
    public synchronized void c(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Posts the event to every registered method whose parameter type accepts it. */
    public void d(Object event) {
        List<Object[]> deliveries = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                        deliveries.add(new Object[] {entry.getKey(), method});
                    }
                }
            }
        }
        for (Object[] delivery : deliveries) {
            deliver(delivery[0], (Method) delivery[1], event);
        }
    }

    /** Keeps the event as the sticky event of its class, then posts it. */
    public void e(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        d(event);
    }

    /** The sticky event of that class, or null. */
    public synchronized <T> T a(Class<T> eventType) {
        return eventType.cast(stickyEvents.get(eventType));
    }

    /** Removes the event if it is the sticky event of its class; true if it was. */
    public synchronized boolean f(Object event) {
        return stickyEvents.remove(event.getClass(), event);
    }

    private void deliver(Object subscriber, Method method, Object event) {
        ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
        if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (b(subscriber)) {
                    invoke(subscriber, method, event);
                }
            });
        } else {
            invoke(subscriber, method, event);
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + method, e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
