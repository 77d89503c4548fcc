/*
 * Fixed-size read-only list backed by the first length slots of an array. Reads are index-checked
 * and reject null slots, and copyInto copies those slots into a caller's array.
 */
package app.ui7;

import app.ui8.PreconditionChecks;
import java.util.Objects;

public final class ImmutableList extends AbstractImmutableCollection {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0], 0);
    /**
     * Transient, so default Java serialization skips both fields.
     */
    public final transient Object[] array;
    public final transient int length;

    public ImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        PreconditionChecks.checkIndex(index, length);
        // A null slot throws NullPointerException instead of being returned.
        return Objects.requireNonNull(array[index]);
    }

    @Override
    public int copyInto(int offset, Object[] dest) {
        System.arraycopy(this.array, 0, dest, offset, length);
        // Returns the next free position: offset 3 with length 2 fills dest[3] and dest[4] and
        // returns 5.
        return offset + length;
    }

    @Override
    public int getEndOffset() {
        return length;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public Object[] internalArray() {
        // Hands out the backing array itself, so writes to it show through this list.
        return array;
    }

    @Override
    public int size() {
        return length;
    }
}
