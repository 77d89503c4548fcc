/*
 * Presents the key and value pairs held in a MapEntrySet as a read-only indexed list of map
 * entries. It reads the set's entries array and size on every call rather than copying them.
 */
package app.ui8;

import java.util.AbstractMap;
import java.util.Objects;
import com.google.common.base.Preconditions;

public final class ArrayEntryList extends ImmutableIndexedCollection {
    public final MapEntrySet backing;

    public ArrayEntryList(MapEntrySet mapEntrySet) {
        this.backing = mapEntrySet;
    }

    // Keys and values are stored interleaved: key at 2*i, value at 2*i+1.
    @Override
    public final Object get(int i) {
        MapEntrySet mapEntrySet = this.backing;
        // Throws IndexOutOfBoundsException unless 0 <= i < size.
        Preconditions.checkElementIndex(i, mapEntrySet.size);
        Object[] objArr = mapEntrySet.entries;
        // Entry i covers slots 2i and 2i+1; for i = 3 the key comes from slot 6 and the value from
        // slot 7.
        int i2 = i + i;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        // A new entry is built on each call. A null key or value throws NullPointerException
        // before this point.
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.backing.size;
    }
}
