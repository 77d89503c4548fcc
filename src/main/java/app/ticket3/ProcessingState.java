/*
 * Lists the processing stages START, PROCESSING_BASE and PROCESSING_TARGET with codes 0 to 2,
 * equal to their ordinals. getValue returns a constant's code, and getEntries returns the stages
 * in declaration order.
 */
package app.ticket3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProcessingState {
    START(0),
    PROCESSING_BASE(1),
    PROCESSING_TARGET(2);

    private static final EnumEntries entries;
    private final int value;

    static {
        ProcessingState[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    private ProcessingState(int value) {
        this.value = value;
    }
    public final int getValue() { return value; }

    @NotNull
    public static final ProcessingStateCompanion Companion = new ProcessingStateCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
