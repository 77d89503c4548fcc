/*
 * Authentication providers, each tied to an integer code. fromValue maps a code back to its
 * provider and falls back to UNKNOWN (-1) for codes that match nothing.
 */
package app.identity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AuthProvider {
    ONE_ID(0),
    GOOGLE(1),
    APPLE(2),
    DIGITAL_PASSPORT(3),
    UNKNOWN(-1);

    private static final EnumEntries $ENTRIES;
    @NotNull
    public static final AuthProviderCompanion Companion;
    private final int value;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new AuthProviderCompanion();
    }

    AuthProvider(int value) {
        this.value = value;
    }

    /**
     * Never returns null, because an unmatched code gives UNKNOWN.
     */
    public static AuthProvider fromValue(int value) {
        return AuthProviderCompanion.fromValue(value);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
