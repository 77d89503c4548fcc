/*
 * Carries two strings and writes them into a Parcel as field ids 2 and 3, between ParcelWriter's
 * reserve and finish length-prefix calls.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(5);
    public String first;
    public String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Id 1 is never written; keep the ids fixed, since changing one changes the Parcel layout.
        int po = ParcelWriter.reserveLengthPrefix(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.first);
        ParcelWriter.writeString(parcel, 3, this.second);
        ParcelWriter.finishLengthPrefix(parcel, po);
    }
}
