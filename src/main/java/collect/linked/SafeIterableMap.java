/*
 * Keeps key-value pairs in a doubly linked list in insertion order and finds keys by a linear scan
 * with equals. Every iterator it hands out is registered in a weak map, and remove notifies each
 * live registrant before unlinking the node, so walks in progress survive removals. Equality,
 * hashing and toString all walk entries through those same iterators.
 */
package collect.linked;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SafeIterableMap implements Iterable {
    public MapNode head;
    public MapNode tail;
    /**
     * Weak keys let an iterator drop out of notification once nothing else references it; the
     * Boolean values are never read here.
     */
    public final WeakHashMap mIterators = new WeakHashMap<>();

    public int size = 0;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // Sizes are compared first; equal sizes still need every entry pair to be equal in order,
        // so [a=1, b=2] and [b=2, a=1] differ.
        if (size != other.size) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator2 = other.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry next1 = (Map.Entry) iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            // The sum of entry hashes wraps silently on overflow, as int addition does.
            sum += ((Map.Entry) it.next()).hashCode();
        }
        return sum;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        MapNode head = this.head;
        MapNode tail = this.tail;
        AscendingEntryIterator iterator = new AscendingEntryIterator();
        iterator.end = tail;
        iterator.next = head;
        this.mIterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public final Object putIfAbsent(Object key, Object v) {
        MapNode entry;
        // Linear scan, so each insert costs time proportional to size.
        for (entry = this.head; entry != null && !entry.key.equals(key); entry = entry.next) {
        }
        if (entry != null) {
            // An existing key keeps its old value: the new value is discarded and the old one is
            // returned.
            return entry.value;
        }
        MapNode newNode = new MapNode(key, v);
        this.size++;
        MapNode node = this.tail;
        if (node == null) {
            this.head = newNode;
            this.tail = newNode;
            return null;
        }
        node.next = newNode;
        newNode.prev = node;
        this.tail = newNode;
        return null;
    }

    public final Object remove(Object key) {
        MapNode toRemove;
        for (toRemove = this.head; toRemove != null && !toRemove.key.equals(key); toRemove = toRemove.next) {
        }
        if (toRemove == null) {
            return null;
        }
        this.size--;
        // Let live iterators step past the entry before it is unlinked
        if (!this.mIterators.isEmpty()) {
            for (ListIteratorBase iter : (Set<ListIteratorBase>) this.mIterators.keySet()) {
                iter.onEntryRemoved(toRemove);
            }
        }
        // Unlinking patches the neighbors, or head and tail when the node sat at an end; removing
        // the only node leaves both null.
        MapNode node = toRemove.prev;
        if (node != null) {
            node.next = toRemove.next;
        } else {
            this.head = toRemove.next;
        }
        MapNode node3 = toRemove.next;
        if (node3 != null) {
            node3.prev = node;
        } else {
            this.tail = node;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(((Map.Entry) iterator.next()).toString());
            // The separator is added only when another entry follows, so three entries print as
            // [a=1, b=2, c=3].
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
