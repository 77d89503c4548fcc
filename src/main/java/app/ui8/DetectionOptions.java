/*
 * Immutable value holding three settings copied out of a BindingHolder, with equality and hashing
 * based on just those three.
 */
package app.ui8;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class DetectionOptions {
    public final DistanceFormatter type;
    public final Boolean enabled;
    public final LanguageOptions mode;

    public DetectionOptions(BindingHolder builder) {
        // Each cast throws ClassCastException if the holder field has another type; nulls pass
        // through.
        this.type = (DistanceFormatter) builder.bindingMap;
        this.enabled = (Boolean) builder.removedMap;
        this.mode = (LanguageOptions) builder.cache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetectionOptions)) {
            return false;
        }
        DetectionOptions options = (DetectionOptions) obj;
        // The null-to-null checks are always equal, so only type, enabled and mode decide.
        if (!Objects.equal(this.type, options.type) ||
            !Objects.equal(null, null) ||
            !Objects.equal(this.enabled, options.enabled) ||
            !Objects.equal(null, null) ||
            !Objects.equal(this.mode, options.mode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The null slots each hash to 0, keeping hashes of equal objects equal.
        return Arrays.hashCode(new Object[]{this.type, null, this.enabled, null, this.mode});
    }
}
