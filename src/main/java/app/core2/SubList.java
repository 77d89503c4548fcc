/*
 * A view over a FragmentNavigator that adds offset to each index and reads through the parent,
 * sharing the parent's backing array rather than copying it.
 */
package app.core2;

import checks.IndexChecks;

public final class SubList extends FragmentNavigator {
    public final transient int length;
    public final FragmentNavigator parent;
    public final transient int offset;

    public SubList(FragmentNavigator list, int from, int to) {
        parent = list;
        offset = from;
        // The third constructor argument is stored as the length, which is what get checks against
        // and size reports.
        length = to;
    }

    public final Object get(int index) {
        // The index is checked against length before offset is added, so only 0 to length-1 is
        // accepted.
        IndexChecks.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override
    public final int internalArray() {
        // With the parent starting at 2, an offset of 3 and a length of 4, this returns 9.
        return parent.arrayStart() + offset + length;
    }

    @Override
    public final int arrayStart() {
        return parent.arrayStart() + offset;
    }

    @Override
    public final Object[] backingArray() {
        return parent.backingArray();
    }

    /**
     * Nested sublists are created on the parent with shifted bounds, so subList(1, 3) with offset
     * 5 asks the parent for 6 to 8.
     */
    public final FragmentNavigator subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
        FragmentNavigator fragmentNavigator = parent;
        return fragmentNavigator.subList(fromIndex + offset, toIndex + offset);
    }

    public final int size() {
        return length;
    }
}
