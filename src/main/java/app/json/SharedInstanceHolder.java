/*
 * Holds a single instance of itself, created when the class loads.
 */
package app.json;

public final class SharedInstanceHolder {

    public static final SharedInstanceHolder INSTANCE;

    static {
        SharedInstanceHolder holder = new SharedInstanceHolder();
        INSTANCE = holder;
    }
}
