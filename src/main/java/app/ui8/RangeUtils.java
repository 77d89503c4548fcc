/*
 * Supplies the shared empty list and a helper that shifts or trims a range packed into a long when
 * another range is removed.
 */
package app.ui8;

import kotlin.collections.EmptyList;
import t4.PackedRange;
import t4.PackedRanges;

public abstract class RangeUtils {

    public static EmptyList emptyList() {
        return EmptyList.INSTANCE;
    }

    // Adjusts the packed range first for the removal of the packed range second.
    public final static long intersectPacked(long first, long second) {
        int start = PackedRange.min(first);
        int end = PackedRange.max(first);
        // Ranges that only touch count as disjoint; for example, min 2 max 4 and min 4 max 6 do
        // not overlap.
        boolean overlaps = (PackedRange.min(second) < PackedRange.max(first)) & (PackedRange.min(first) < PackedRange.max(second));
        if (overlaps) {
            if (PackedRange.contains(second, first)) {
                start = PackedRange.min(second);
                end = start;
            } else if (PackedRange.contains(first, second)) {
                end -= PackedRange.length(second);
            } else {
                int secondStart = PackedRange.min(second);
                // Partial overlap: first 2..6 with second 4..9 gives 2..4, and first 5..10 with
                // second 3..7 gives 3..6.
                if (start >= PackedRange.max(second) || secondStart > start) {
                    end = PackedRange.min(second);
                } else {
                    start = PackedRange.min(second);
                    end -= PackedRange.length(second);
                }
            }
        } else if (end > PackedRange.min(second)) {
            start -= PackedRange.length(second);
            end -= PackedRange.length(second);
        }
        return PackedRanges.pack(start, end);
    }
}
