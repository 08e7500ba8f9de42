package com.google.firebase.iid;

/**
 * Registers the instance-id component.
 */
public final class Registrar {

    private Registrar() {
    }

    /**
     * The context's iid.Iid.
     */
    public static Object getInstanceId(registry.ComponentContext context) {
        return context.getProvider(iid.Iid.class).get();
    }
}
