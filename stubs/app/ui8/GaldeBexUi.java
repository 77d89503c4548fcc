// app.ui8.GaldeBexUi: Guava's element-index check (Preconditions.checkElementIndex) under the renamed name that
// app.ui8's immutable lists call before they read a slot.
package app.ui8;

import com.google.common.base.Preconditions;

public final class GaldeBexUi {
    private GaldeBexUi() {
    }

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
