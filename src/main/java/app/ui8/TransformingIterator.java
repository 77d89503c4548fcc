/*
 * Wraps another iterator and passes each element it yields through the subclass's transform
 * method, while hasNext and remove go straight to the wrapped iterator.
 */
package app.ui8;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public abstract Object transform(Object obj);

    public TransformingIterator(Iterator iterator) {
        // A null iterator fails here with NullPointerException rather than on first use.
        iterator.getClass();
        this.delegate = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
