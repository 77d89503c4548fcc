/*
 * Parcelable value pairing an int count with a boolean flag. Instances compare and hash by both
 * fields, and writeToParcel emits each field as a tag header followed by one int, all between
 * beginHeader and finishLengthPrefix.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;
import java.util.Arrays;

public final class FlagParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FlagParcel> CREATOR = new ParcelCreator(7);

    public int count;
    public boolean enabled;

    public FlagParcel() {

    }

    public FlagParcel(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FlagParcel)) {
            return false;
        }
        FlagParcel flagParcel = (FlagParcel) object;
        // Objects.equal boxes the two booleans here and compares the boxed values.
        return this.count == flagParcel.count && Objects.equal(this.enabled, flagParcel.enabled);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{this.count, this.enabled});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int val = ParcelWriter.beginHeader(parcel, 20293);
        int number = this.count;
        // Each value is preceded by writeTagHeader with its field id (2 here, 3 for enabled) and
        // the constant 4.
        ParcelWriter.writeTagHeader(parcel, 2, 4);
        parcel.writeInt(number);
        // The boolean is written as an int: 1 for true, 0 for false.
        int state = this.enabled ? 1 : 0;
        ParcelWriter.writeTagHeader(parcel, 3, 4);
        parcel.writeInt(state);
        ParcelWriter.finishLengthPrefix(parcel, val);
    }

}
