/*
 * Exposes a single shared instance, built by passing 4 to the LoggerHolder constructor.
 */
package app.json;

import animation.LoggerHolder;

public final class BufferPool extends LoggerHolder {

    public static final BufferPool instance;

    static {
        instance = new BufferPool(4);
    }

    public BufferPool(int maxSize) {
        super(maxSize);
    }
}
