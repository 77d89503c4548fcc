/*
 * Two layout helpers. One adds a box to a list, using a ContainerBox's content directly or
 * wrapping a plain box in BoxAdapter. The other reads one axis from an item's packed size.
 */
package app.ui8;

import java.util.ArrayList;

import app.capture.BoxAdapter;
import app.capture.ContainerBox;
import app.request.Orientation;
import app.lazylayout.ItemInfo;
import app.lazylayout.MeasuredItem;

public abstract class LayoutSizes {

    public static void addUnwrapped(androidx.camera.core.impl.k box, ArrayList target) {
        if (box instanceof androidx.camera.core.impl.l) {
            throw null;
        }
        if (box instanceof ContainerBox) {
            target.add(((ContainerBox) box).content);
            return;
        }
        target.add(new BoxAdapter(box));
    }

    /**
     * The item must be a MeasuredItem, or the cast throws ClassCastException. Vertical reads the
     * low 32 bits and any other orientation reads the high 32. For example, packed
     * 0x00000064000000C8 gives 200 for Vertical and 100 otherwise.
     */
    public static final int axisSize(ItemInfo size, Orientation orientation) {
        long packed = ((MeasuredItem) size).packedSize;
        int axis = orientation == Orientation.Vertical
                ? (int) (packed & 0xFFFFFFFFL) : (int) (packed >> 32);
        return axis;
    }
}
