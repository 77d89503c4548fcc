/*
 * Holds one detection result (contours, two image regions, two strings, a score and a visibility
 * flag) and writes it into a Parcel as one length-prefixed block of numbered fields. writeToParcel
 * reserves the length prefix, writes each field under its id, then finishes the prefix. The two
 * ParcelWriter prefix calls must therefore bracket every field write.
 */
package app.ui8;

import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DetectedObject extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectedObject> CREATOR = new ParcelCreator(5);
    public final EmptyParcelable[] contours;
    public final ImageRegion boundingBox;
    public final ImageRegion landmarks;
    public final String label;
    public final float score;
    public final String tag;
    public final boolean visible;

    public DetectedObject(EmptyParcelable[] emptyParcelableArr, ImageRegion imageRegion, ImageRegion imageRegion2, String str, float f, String str2, boolean z) {
        this.contours = emptyParcelableArr;
        this.boundingBox = imageRegion;
        this.landmarks = imageRegion2;
        this.label = str;
        this.score = f;
        this.tag = str2;
        this.visible = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        EmptyParcelable[] emptyParcelableArr = this.contours;
        // Field ids start at 2 in this block; no field is written under id 1.
        int reserveLengthPrefix = ParcelWriter.reserveLengthPrefix(parcel, 20293);
        ParcelWriter.writeParcelableArray(parcel, 2, emptyParcelableArr, i);
        ParcelWriter.writeParcelable(parcel, 3, this.boundingBox, i);
        ParcelWriter.writeParcelable(parcel, 4, this.landmarks, i);
        ParcelWriter.writeString(parcel, 5, this.label);
        float f = this.score;
        // The header declares a 4-byte payload, matching the float that follows.
        ParcelWriter.writeTagHeader(parcel, 6, 4);
        parcel.writeFloat(f);
        ParcelWriter.writeString(parcel, 7, this.tag);
        boolean z = this.visible;
        ParcelWriter.writeTagHeader(parcel, 8, 4);
        // The boolean is written as an int, 1 for true and 0 for false, under a 4-byte header.
        parcel.writeInt(z ? 1 : 0);
        // Must come last, because it fills in the block length reserved above.
        ParcelWriter.finishLengthPrefix(parcel, reserveLengthPrefix);
    }
}
