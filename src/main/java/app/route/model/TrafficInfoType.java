/*
 * Seven traffic information kinds with no attached data. OTHER is declared first and so has
 * ordinal 0. The Companion field holds a RoutePoint instance.
 */
package app.route.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TrafficInfoType {
    OTHER,
    STOP,
    RESUME,
    DELAY,
    CONDITION,
    NORMAL,
    CHANGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final RoutePoint Companion = new RoutePoint();

    TrafficInfoType() {}
}
