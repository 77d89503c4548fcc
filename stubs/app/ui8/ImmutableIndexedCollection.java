// app.ui8.ImmutableIndexedCollection: Guava's ImmutableList under its renamed name (Guava's own can't be extended
// outside its package): a read-only list over a slice of an array, whose subclasses (ArrayImmutableList, ...) say
// which (getElements, getOffset, getLength) and copy it out (copyInto). EMPTY is its empty list iterator
// (ImmutableSequence.java). Only the members that the built subclasses and app.hilt.ext.UrlConnectionStack use.
package app.ui8;

import java.util.AbstractList;

public abstract class ImmutableIndexedCollection extends AbstractList<Object> {
    public static final ImmutableSequence EMPTY = new ImmutableSequence(ArrayImmutableList.EMPTY, 0);

    public abstract int copyInto(Object[] array);

    public abstract Object[] getElements();

    public abstract int getOffset();

    public abstract int getLength();
}
