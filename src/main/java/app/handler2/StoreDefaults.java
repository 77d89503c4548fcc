/*
 * Shared static CompositeHandler built with argument 0, created once when the class loads.
 */
package app.handler2;

public abstract class StoreDefaults {
    public static final CompositeHandler empty = new CompositeHandler(0);
}
