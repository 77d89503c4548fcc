/*
 * Eight directions, each carrying a lowercase snake_case string code returned by getValue. They
 * are ordered from FORWARD round through the right side, then BACKWARD, then the left side.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Direction {
    FORWARD("forward"),
    RIGHT_FORWARD("right_forward"),
    RIGHT("right"),
    RIGHT_BACKWARD("right_backward"),
    BACKWARD("backward"),
    LEFT_BACKWARD("left_backward"),
    LEFT("left"),
    LEFT_FORWARD("left_forward");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final GaldeBexStatus Companion = new GaldeBexStatus();
    @NotNull
    private final String value;

    Direction(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
