/*
 * Exposes exactly one element, picked from a shared Object array, as an immutable indexed
 * collection of size one.
 */
package app.ui8;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class SingletonList extends ImmutableIndexedCollection {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] elements;

    public SingletonList(Object[] elements, int offset) {
        // Keeps the array reference as given, so later writes to that array show through get.
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        // With length fixed at 1, any index other than 0 throws IndexOutOfBoundsException. For
        // example, index 0 with offset 1 reads elements[1].
        Preconditions.checkElementIndex(index, this.length);
        // The backing array interleaves two sequences; the offset selects one of them.
        int i = index * 2;
        Object obj = this.elements[i + this.offset];
        // A null slot raises NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
