/*
 * One-element read-only entry set whose iteration and array copying delegate to a SingletonList,
 * with its size fixed at 1.
 */
package app.ui8;

import java.util.Iterator;
import app.ui7.ReadOnlyMap;

public final class SingletonEntrySet extends AbstractImmutableCollection {
    public final transient ReadOnlyMap map;
    public final transient SingletonList entries;

    public SingletonEntrySet(ReadOnlyMap map, SingletonList entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public boolean contains(Object object) {
        // Passes the argument itself to map.get as a key, so membership means that key maps to a
        // non-null value.
        return this.map.get(object) != null;
    }

    @Override
    public Iterator iterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] objects) {
        return this.entries.copyIntoArray(objects);
    }

    @Override
    public int size() {
        return 1;
    }
}
