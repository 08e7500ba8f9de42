package providers;

/**
 * Finds a component's provider in a container.
 */
public interface ComponentProvider {

    providers.ServiceProvider getComponent(components.DependencyContainer container);
}
