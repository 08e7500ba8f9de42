package registry;

/**
 * Creates a component from what the context provides.
 */
public interface ComponentCreator {

    Object getComponents(registry.ComponentContext context);
}
