/*
 * Parcelable holder of four ints and one long, paired with a ParcelCreator as its CREATOR. It
 * writes the values as five numbered fields inside one framed parcel object.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;
import ee.AbstractSafeParcelable;
import app.core2.ParcelWriter;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelCreator(28);
    private final int firstValue;
    private final int fourthValue;
    private final long longValue;
    private final int secondValue;
    private final int thirdValue;

    /**
     * The values are stored as given, with no range checks, and never change after construction.
     */
    public VersionInfo(int firstValue, int secondValue, int thirdValue, int fourthValue, long longValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.longValue = longValue;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int firstValue = this.firstValue;
        // beginObject returns the start position that finishObject needs to close the object.
        // Every field write must sit between these two calls.
        int start = ParcelWriter.beginObject(dest, 20293);
        // Each header carries a field number and a byte size that matches the write that follows:
        // 4 for the ints, and 8 for the long at field 5.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(firstValue);
        int secondValue = this.secondValue;
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(secondValue);
        int thirdValue = this.thirdValue;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(thirdValue);
        int fourthValue = this.fourthValue;
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(fourthValue);
        long longValue = this.longValue;
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(longValue);
        ParcelWriter.finishObject(dest, start);
    }
}
