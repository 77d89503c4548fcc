/*
 * Enumerates four authentication actions, and $ENTRIES caches their list in declaration order.
 */
package app.identity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthAction {
    OneID,
    Cognito,
    Login,
    GetTwoStepAuth;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
