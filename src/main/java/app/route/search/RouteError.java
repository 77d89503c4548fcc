/*
 * Three route search outcomes; ENTRIES keeps them in declaration order, with None last.
 */
package app.route.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteError {
    NoServiceRouteError,
    ServiceNotAvailableError,
    None;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
