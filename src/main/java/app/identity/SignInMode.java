/*
 * Sign-in modes, each carrying a fixed string flag that getSignUpFg returns: "0" for SIGN_IN, "1"
 * for SIGN_UP and "2" for NONE.
 */
package app.identity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SignInMode {
    SIGN_IN("0"),
    SIGN_UP("1"),
    NONE("2");

    private static final EnumEntries $ENTRIES;
    @NotNull
    public static final SignUpStatusKt Companion;
    @NotNull
    private final String signUpFg;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new SignUpStatusKt();
    }

    SignInMode(@NotNull String signUpFg) {
        this.signUpFg = signUpFg;
    }

    @NotNull
    public final String getSignUpFg() {
        return this.signUpFg;
    }
}
