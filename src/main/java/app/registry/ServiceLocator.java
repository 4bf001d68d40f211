/*
 * Keeps one shared class-to-instance map, so any caller can fetch a registered object by its
 * class.
 */
package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    public static Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * 获取服务
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> serviceClass) {
        // Returns null when nothing is registered for the class; the cast is unchecked, so a
        // wrongly typed entry fails only where the caller uses it.
        return (T) services.get(serviceClass);
    }
}
