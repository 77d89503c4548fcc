/*
 * Two connection targets, Network and Server, with their entries list cached in declaration order.
 */
package app.identity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionTarget {
    Network,
    Server;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
