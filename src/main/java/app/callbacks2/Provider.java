package app.callbacks2;

/**
 * Provider callback interface
 */
public interface Provider {
    /**
     * Provides a value
     * 
     * @return The provided value
     */
    Object get();
}
