/*
 * Contract for a keyed string store with value lookup, observer registration, and closed, dirty
 * and empty status checks.
 */
package storage.params;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface KeyValueStore {
    Set getValues();

    boolean isClosed();

    void addObserver(Function2 observer);

    String getValue(String key);

    boolean isDirty();

    boolean isEmpty();
}
