/*
 * Three route kinds with string codes "1" to "3" in declaration order, returned by getValue.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RouteType {
    NORMAL("1"),
    OTHER_ROUTE("2"),
    OTHER_TRANSPORTATION("3");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Companion is a CoroutineScopeWrapper instance created once when the enum class initializes.
     */
    @NotNull
    public static final CoroutineScopeWrapper Companion = new CoroutineScopeWrapper();
    @NotNull
    private final String value;

    RouteType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
