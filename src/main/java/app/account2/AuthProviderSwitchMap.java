/*
 * Builds a table mapping each AuthProvider ordinal to a fixed case number from 1 to 5, so a switch
 * over it stays correct if the enum's order changes.
 */
package app.account2;

import app.identity.AuthProvider;

public abstract class AuthProviderSwitchMap {
    public static final int[] $SwitchMap$app$identity$AuthProvider;

    static {
        // Sized by the enum's count, so any ordinal not written below stays 0.
        int[] iArr = new int[AuthProvider.values().length];
        // Each entry is guarded on its own, so a constant missing at run time skips only its own
        // slot.
        try {
            iArr[AuthProvider.ONE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthProvider.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthProvider.APPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthProvider.DIGITAL_PASSPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthProvider.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$identity$AuthProvider = iArr;
    }
}
