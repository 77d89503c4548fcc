/*
 * Lists the error outcomes with integer codes 0, 1 and 2, which equal their ordinals. getValue
 * returns a constant's code, and getEntries returns all constants in declaration order.
 */
package app.ticket3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ErrorCode {
          NO_ERROR(0),
                  ERROR_NO_TICKET(1),
    ERROR_MULTIPLE_DEVICES(2);

    private static final EnumEntries entries;
    private final int value;

    static {
        ErrorCode[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    private ErrorCode(int value) {
        this.value = value;
    }
    public final int getValue() { return value; }

    @NotNull
    public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
