/*
 * Four location states, with a list of the constants built once from values().
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationState {
    IDLE,
    WALK_THROUGH,
    TOP_SPOT,
    RESIDENCE_COUNTRY_UPDATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
