/*
 * Key-value entry with fixed contents that also serves as a doubly linked list node; its links are
 * mutable and set by the map that holds it.
 */
package collect.linked;

import java.util.Map;

public final class MapNode implements Map.Entry {
    /**
     * A null next marks the tail, and a null prev marks the head.
     */
    public MapNode next;
    public MapNode prev;

    public final Object key;

    public final Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode entry = (MapNode) obj;
        // Equality and hashing dereference key and value, so both must be non-null; hashCode is
        // key hash XOR value hash, matching Map.Entry.
        return this.key.equals(entry.key) && this.value.equals(entry.value);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        return this.value.hashCode() ^ hashCode;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Values are fixed at construction, and any setValue call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
