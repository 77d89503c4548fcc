/*
 * Walks an AbstractImmutableCollection in both directions by index, reading each element with get
 * and keeping one cursor that sits between elements. The collection size is read once, in the
 * constructor, and bounds every move. add and set always throw.
 */
package app.ui7;

import app.ui8.PreconditionChecks;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends com.google.android.gms.internal.location.a0_2 implements ListIterator {
    public final int size;
    public int cursor;
    public final AbstractImmutableCollection list;

    public IndexedListIterator(AbstractImmutableCollection abstractImmutableCollection, int i) {
        super(5);
        int size = abstractImmutableCollection.size();
        // The start index may equal size, which places the cursor after the last element: with
        // size 3 and i 3, hasNext is false and previous returns get(2).
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(PreconditionChecks.badPositionMessage(i, size, "index"));
        }
        this.size = size;
        this.cursor = i;
        this.list = abstractImmutableCollection;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment reads the element at the cursor and then moves past it; previous
        // pre-decrements, so next followed by previous returns the same element.
        return getElement(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getElement(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        // At the start the cursor is 0, so this returns -1.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
