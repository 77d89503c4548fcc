/*
 * Walks map nodes forward from next through end inclusive, and repairs both cursors when the
 * owning map removes a node mid-walk.
 */
package collect.linked;

import java.util.Iterator;

public final class AscendingEntryIterator extends ListIteratorBase implements Iterator {
    public MapNode end;
    public MapNode next;

    @Override
    public final void onEntryRemoved(MapNode entry) {
        MapNode entry2 = this.end;
        // Removing the only remaining node clears both cursors, which ends iteration.
        if (entry2 == entry && entry == this.next) {
            this.next = null;
            this.end = null;
        }
        if (this.end == entry) {
            this.end = entry.prev;
        }
        if (this.next != entry) {
            return;
        }
        MapNode entry3 = this.next;
        MapNode entry4 = this.end;
        // If the removed node was the last one to visit, nothing remains; otherwise the cursor
        // moves to its successor, which is still linked at this point.
        if (entry3 != entry4 && entry4 != null) {
            this.next = entry3.next;
        } else {
            this.next = null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        MapNode entry = this.next;
        MapNode end = this.end;
        this.next = (entry == end || end == null) ? null : entry.next;
        return entry;
    }
}
