/*
 * Shared singleton whose defaultLevel is PersistentMap.EMPTY, one static map for all readers.
 */
package runtime.snapshot;

import app.dispatch4.PersistentMap;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    public static final PersistentMap defaultLevel = PersistentMap.EMPTY;
}
