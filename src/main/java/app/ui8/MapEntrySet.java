/*
 * Read-only entry set over a ReadOnlyMap. Membership is answered by looking up the map, while
 * iteration and array copying go through one ArrayEntryList over this set, created lazily.
 */
package app.ui8;

import java.util.Iterator;
import java.util.Map;
import app.ui7.ReadOnlyMap;

public final class MapEntrySet extends AbstractImmutableCollection {
    public final transient ReadOnlyMap map;
    public final transient Object[] entries;
    public final transient int size;

    public MapEntrySet(ReadOnlyMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // The size is read once here and kept.
        this.size = map.size();
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry whose value is null is never contained, even when its key maps to null.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        // The list is built on first use and stored in cachedList, so iterator and copyIntoArray
        // share the same instance.
        ImmutableIndexedCollection list = this.cachedList;
        if (list == null) {
            list = new ArrayEntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] objects) {
        ImmutableIndexedCollection list = this.cachedList;
        if (list == null) {
            list = new ArrayEntryList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(objects);
    }

    @Override
    public int size() {
        return this.size;
    }
}
