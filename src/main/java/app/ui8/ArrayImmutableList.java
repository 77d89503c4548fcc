/*
 * Wraps an object array as a read-only list whose elements are the first length slots. The array
 * may be longer, and get, size and copyInto ignore slots past length.
 */
package app.ui8;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class ArrayImmutableList extends ImmutableIndexedCollection {
    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public ArrayImmutableList(Object[] objArr, int i) {
        this.array = objArr;
        this.length = i;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not array.length. A null stored element throws
        // NullPointerException.
        Preconditions.checkElementIndex(i, this.length);
        Object obj = this.array[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // The target needs room for at least length slots; the return value is the number of
        // elements written.
        System.arraycopy(this.array, 0, objArr, 0, this.length);
        return this.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] getElements() {
        // Returns the backing array itself, so callers read it through getOffset 0 and getLength.
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
