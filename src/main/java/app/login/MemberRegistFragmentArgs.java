/*
 * Holds the two navigation arguments for the member registration screen, read from a Bundle with
 * fallbacks and compared by value.
 */
package app.login;

import android.os.Bundle;

import navigation.FragmentArgs;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import util.ParcelUtils;

public final class MemberRegistFragmentArgs implements FragmentArgs {
    public final int popUpTo;
    public final boolean showSignUpCompleteDialog;

    public MemberRegistFragmentArgs(int i, boolean z) {
        this.popUpTo = i;
        this.showSignUpCompleteDialog = z;
    }

    @JvmStatic
    @NotNull
    public static final MemberRegistFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // Defaults used when a key is missing are popUpTo 0 and showSignUpCompleteDialog true, so
        // an empty bundle yields (0, true).
        int i = 0;
        boolean z = true;
        if (ParcelUtils.hasArgument(bundle, "bundle", MemberRegistFragmentArgs.class, "popUpTo")) {
            i = bundle.getInt("popUpTo");
        }
        // A key stored as false still overrides the true default.
        if (bundle.containsKey("showSignUpCompleteDialog")) {
            z = bundle.getBoolean("showSignUpCompleteDialog");
        }
        return new MemberRegistFragmentArgs(i, z);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberRegistFragmentArgs)) {
            return false;
        }
        MemberRegistFragmentArgs other = (MemberRegistFragmentArgs) object;
        if (this.popUpTo != other.popUpTo) {
            return false;
        }
        return this.showSignUpCompleteDialog == other.showSignUpCompleteDialog;
    }

    @Override
    public final int hashCode() {
        // Example: popUpTo 2 with false gives 2 * 31 + Boolean.hashCode(false) = 62 + 1237 = 1299;
        // both fields feed equals too, so equal arguments always hash alike.
        int result = Integer.hashCode(this.popUpTo) * 31;
        return Boolean.hashCode(this.showSignUpCompleteDialog) + result;
    }

    @Override
    public final String toString() {
        return "MemberRegistFragmentArgs(popUpTo=" + this.popUpTo + ", showSignUpCompleteDialog=" + this.showSignUpCompleteDialog + ")";
    }
}
