package app.callbacks2;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Provider callback interface
 */
public interface Provider extends GeneratedComponentManager<Object> {
    /**
     * Provides a value
     * 
     * @return The provided value
     */
    Object get();

    @Override
    default Object generatedComponent() {
        return get();
    }
}
