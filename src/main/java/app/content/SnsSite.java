/*
 * Pairs each social site constant with a host string read by getHost; getEntries returns the
 * constants cached once as EnumEntries.
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SnsSite {

    INSTAGRAM("www.instagram.com"),
    OTHER("");

    SnsSite(String host) {
        this.host = host;
    }

    public final String getHost() {
        return this.host;
    }

    public static EnumEntries<SnsSite> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String host;
}
