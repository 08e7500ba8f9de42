package providers;

/**
 * Gives one component, created on first request through its class's no-argument constructor.
 */
public class ServiceProvider {

    private final Class<?> type;

    private Object component;

    public ServiceProvider(Class<?> type) {
        this.type = type;
    }

    public synchronized Object get() {
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
        }
        return component;
    }
}
