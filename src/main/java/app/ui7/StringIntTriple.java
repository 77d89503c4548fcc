/*
 * Carries two strings and an int and writes them into a Parcel as field ids 2, 3 and 4, between
 * ParcelWriter's reserve and finish length-prefix calls.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringIntTriple extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntTriple> CREATOR = new ParcelCreator(6);
    public String name;
    public String value;
    public int count;

    public StringIntTriple() {
    }

    public StringIntTriple(String name, String value, int count) {
        this.name = name;
        this.value = value;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int po = ParcelWriter.reserveLengthPrefix(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.value);
        int count = this.count;
        // The header size of 4 matches the four bytes that writeInt emits; if count's type
        // changes, the size and the write call must change together.
        ParcelWriter.writeTagHeader(parcel, 4, 4);
        parcel.writeInt(count);
        ParcelWriter.finishLengthPrefix(parcel, po);
    }
}
