/*
 * Enumerates four consent kinds, cached once as an EnumEntries list built from values().
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConsentType {

    LOCATION,
    PUSH,
    ADVERTISING,
    SIGN_IN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
