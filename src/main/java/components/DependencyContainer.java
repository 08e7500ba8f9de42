package components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one provider for each component class, made on first request, so each container holds
 * its own components.
 */
public class DependencyContainer implements registry.ComponentContext {

    private final Map<Class<?>, providers.ServiceProvider> providersByType = new ConcurrentHashMap<>();

    @Override
    public providers.ServiceProvider getProvider(Class<?> type) {
        return providersByType.computeIfAbsent(type, providers.ServiceProvider::new);
    }
}
