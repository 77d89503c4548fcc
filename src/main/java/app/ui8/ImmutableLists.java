/*
 * Converts any List to the library's immutable list form, reusing the underlying list when it is
 * already wrapped.
 */
package app.ui8;

import java.util.List;
import java.util.RandomAccess;
import lists.ImmutableListHolder;
import lists.ListWrapper;
import lists.RandomAccessListWrapper;
import v3.SliderState;

public abstract class ImmutableLists {
    public static SliderState sliderState;

    // Unwraps known wrapper types, otherwise wraps the given list.
    public static List asImmutableList(List list) {
        if (list instanceof ImmutableListHolder) {
            return ((ImmutableListHolder) list).unwrap();
        }
        if (list instanceof ListWrapper) {
            return ((ListWrapper) list).delegate;
        }
        // Only lists that are not already wrapped reach this check. RandomAccess lists get a
        // different wrapper class than sequential ones.
        if (list instanceof RandomAccess) {
            return new RandomAccessListWrapper(list);
        }
        return new ListWrapper(list);
    }
}
