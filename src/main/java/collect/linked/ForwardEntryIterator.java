/*
 * Iterates a SafeIterableMap from its head, keeping the last returned node in end and reading each
 * successor lazily, so entries appended after creation are reached too.
 */
package collect.linked;

import java.util.Iterator;

public final class ForwardEntryIterator extends ListIteratorBase implements Iterator {
    public MapNode end;
    public final SafeIterableMap mIterableMap;
    /**
     * True until the first next call, and again when a removal leaves no earlier node; in that
     * state hasNext and next consult the map's head.
     */
    public boolean start;

    public ForwardEntryIterator(SafeIterableMap safeIterableMap) {
        this.mIterableMap = safeIterableMap;
        this.start = true;
    }

    @Override
    public final void onEntryRemoved(MapNode entry) {
        MapNode entry2 = this.end;
        if (entry == entry2) {
            this.end = entry2.prev;
            this.start = this.end == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.start) {
            return this.mIterableMap.head != null;
        }
        MapNode entry = this.end;
        return (entry == null || entry.next == null) ? false : true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.start) {
            this.start = false;
            this.end = this.mIterableMap.head;
        } else {
            MapNode entry = this.end;
            this.end = entry != null ? entry.next : null;
        }
        return this.end;
    }
}
