/*
 * Value object holding one OptionValue taken from an ObjectHolder, compared and hashed by that
 * value.
 */
package app.ui8;

import app.draw.ObjectHolder;
import java.util.Arrays;

public final class LanguageOptions {
    public final OptionValue option;

    public LanguageOptions(ObjectHolder objectHolder) {
        // Throws ClassCastException if the holder's target is not an OptionValue.
        this.option = (OptionValue) objectHolder.target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LanguageOptions)) {
            return false;
        }
        LanguageOptions languageOptions = (LanguageOptions) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.option, languageOptions.option)
                && com.google.android.gms.common.internal.Objects.equal(null, null)
                && com.google.android.gms.common.internal.Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the option together with two null slots, so instances that equals treats as equal
        // also share a hash code.
        return Arrays.hashCode(new Object[]{this.option, null, null});
    }
}
