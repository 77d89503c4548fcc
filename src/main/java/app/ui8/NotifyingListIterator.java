/*
 * Wraps a ListIterator over the List held in owner.i and checks for comodification before every
 * delegated call. add notifies the owner through j only when the insertion turns it from empty to
 * non-empty; set leaves the size alone and never notifies.
 */
package app.ui8;

import com.google.android.gms.internal.ads.eo0;

import java.util.List;
import java.util.ListIterator;

public final class NotifyingListIterator extends MultimapViewIterator implements ListIterator {
    public final eo0 list;

    public NotifyingListIterator(eo0 owner, int i) {
        // listIterator(i) positions the iterator so that the first next() returns element i, and i
        // must lie from 0 to size.
        super(owner, ((List) owner.i).listIterator(i));
        this.list = owner;
    }

    @Override
    public final void add(Object element) {
        eo0 owner = this.list;
        // Emptiness is read before the insert, since owner is never empty afterwards.
        boolean wasEmpty = owner.isEmpty();
        checkForComodification();
        ((ListIterator) this.iterator).add(element);
        if (wasEmpty) {
            owner.j();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkForComodification();
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkForComodification();
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        checkForComodification();
        return ((ListIterator) this.iterator).previous();
    }

    @Override
    public final int previousIndex() {
        checkForComodification();
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        checkForComodification();
        ((ListIterator) this.iterator).set(element);
    }

    public NotifyingListIterator(eo0 owner) {
        super(owner);
        this.list = owner;
    }
}
