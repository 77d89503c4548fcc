/*
 * Seven lifecycle states; ordinals run from Invalid at 0 to Applied at 6, in the same order as
 * ENTRIES.
 */
package runtime.snapshot;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
