/*
 * Two verification targets, Profile and SendSms, with their entries cached in declaration order.
 */
package app.login2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationTarget {
    Profile,
    SendSms;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
