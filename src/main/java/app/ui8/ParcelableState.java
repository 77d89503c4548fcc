/*
 * Holds five numeric values and writes them to a Parcel as a length-prefixed block of tagged
 * fields.
 */
package app.ui8;

import android.os.Parcel;
import android.os.Parcelable;

import app.core2.ParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class ParcelableState extends AbstractSafeParcelable {
    /**
     * CREATOR is the Parcelable entry point used to rebuild instances from a Parcel.
     */
    public static final android.os.Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(0);
    public int value;
    public int index;
    public int flags;
    public long timestamp;
    public int mode;

    public ParcelableState() {
    }

    public ParcelableState(int value, int index, int flags, long timestamp, int mode) {
        this.value = value;
        this.index = index;
        this.flags = flags;
        this.timestamp = timestamp;
        this.mode = mode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The reserved prefix position is patched by finishLengthPrefix with the length written
        // after it. Fields use ids 2 to 6, each preceded by a header giving its id and byte size:
        // 4 for ints, 8 for the long.
        int header = ParcelWriter.reserveLengthPrefix(dest, 20293);
        int i = this.value;
        ParcelWriter.writeTagHeader(dest, 2, 4);
        dest.writeInt(i);
        int i2 = this.index;
        ParcelWriter.writeTagHeader(dest, 3, 4);
        dest.writeInt(i2);
        // This reads the field this.flags; the flags parameter of writeToParcel is not written.
        int i3 = this.flags;
        ParcelWriter.writeTagHeader(dest, 4, 4);
        dest.writeInt(i3);
        long j = this.timestamp;
        ParcelWriter.writeTagHeader(dest, 5, 8);
        dest.writeLong(j);
        int i4 = this.mode;
        ParcelWriter.writeTagHeader(dest, 6, 4);
        dest.writeInt(i4);
        ParcelWriter.finishLengthPrefix(dest, header);
    }
}
