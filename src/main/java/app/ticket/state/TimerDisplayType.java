/*
 * Ways a timer can be shown, each paired with an integer code from 0 to 3 that matches its
 * declaration position and is returned by getValue.
 */
package app.ticket.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimerDisplayType {
    FIXED(0),
    COUNT_DOWN(1),
    TIME_RESTRICTED(2),
    NO_DISPLAY(3);

    private static final EnumEntries $ENTRIES;
    private final int value;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    TimerDisplayType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
