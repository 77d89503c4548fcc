/*
 * Read-only bidirectional iterator over a FragmentNavigator whose cursor sits between elements.
 * next returns the element at the cursor and then advances, while previous steps back and returns
 * the element there. The list size is captured once at construction, so hasNext compares against
 * that snapshot. add and set always throw UnsupportedOperationException.
 */
package app.core2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import checks.IndexChecks;
import com.google.android.gms.internal.location.IteratorBase;

public final class ListViewIterator extends IteratorBase implements ListIterator {
    public final FragmentNavigator list;
    public int cursor;
    public final int size;

    public ListViewIterator(FragmentNavigator list, int cursor) {
        super(6);
        this.list = list;
        int listSize = list.size();
        // A cursor equal to the size is accepted and places the iterator after the last element;
        // for a list of 3, cursors 0 to 3 are valid and 4 throws.
        if (cursor >= 0 && cursor <= listSize) {
            this.size = listSize;
            this.cursor = cursor;
        } else {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(cursor, listSize, "index"));
        }
    }

    public final Object getItem(int index) {
        return list.get(index);
    }

    public final void add(Object item) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return cursor < size;
    }

    public final boolean hasPrevious() {
        return cursor > 0;
    }

    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return this.getItem(this.cursor++);
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.getItem(--this.cursor);
    }

    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    public final void set(Object item) {
        throw new UnsupportedOperationException();
    }
}
