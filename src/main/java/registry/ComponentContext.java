package registry;

/**
 * Where a component's dependencies come from; components.DependencyContainer is one.
 */
public interface ComponentContext {

    /**
     * The provider of the component of that class.
     */
    providers.ServiceProvider getProvider(Class<?> type);
}
