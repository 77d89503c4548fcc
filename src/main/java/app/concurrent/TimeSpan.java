/*
 * Parcelable value holding a timestamp, a sequence number and a duration. It writes them in the
 * tagged safe-parcel layout, and the shared ParcelCreator builds instances back.
 */
package app.concurrent;

import android.os.Parcel;
import android.os.Parcelable;

import app.core2.ParcelWriter;
import app.collection.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimeSpan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeSpan> CREATOR = new ParcelCreator(16);
    public final long timestamp;
    public final int sequence;
    public final long duration;

    public TimeSpan(long timestamp, int sequence, long duration) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.duration = duration;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each field is written as id, byte size and value inside a length-prefixed block.
        long timestampValue = this.timestamp;
        // The start offset returned here must be passed to finishLengthPrefix after the last
        // field, so the block's length can be filled in.
        int start = ParcelWriter.reserveLengthPrefix(dest, 20293);
        // Field ids 1, 2 and 3 use sizes 8, 4 and 8, matching the writeLong, writeInt and
        // writeLong calls that follow.
        ParcelWriter.writeTagHeader(dest, 1, 8);
        dest.writeLong(timestampValue);
        int sequenceValue = this.sequence;
        ParcelWriter.writeTagHeader(dest, 2, 4);
        dest.writeInt(sequenceValue);
        long durationValue = this.duration;
        ParcelWriter.writeTagHeader(dest, 3, 8);
        dest.writeLong(durationValue);
        ParcelWriter.finishLengthPrefix(dest, start);
    }
}
