/*
 * Holds a text string with its bounding Rect, a list of landmarks and a width and height. It
 * writes them into an Android Parcel as fields 1 to 5 of one length-prefixed block. The fields are
 * final and are exposed through plain getters, and CREATOR is a ParcelCreator constructed with 12.
 */
package app.ui8;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ee.AbstractSafeParcelable;
import app.core2.ParcelWriter;

public final class LandmarkResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LandmarkResult> CREATOR = new ParcelCreator(12);
    private final String text;
    private final Rect boundingBox;
    private final List landmarks;
    private final float width;
    private final float height;

    public LandmarkResult(String text, Rect boundingBox, List landmarks, float width, float height) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.landmarks = landmarks;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String str = this.text;
        // The length reserved here is filled in by finishLengthPrefix at the end, so every field
        // write must sit between those two calls.
        int x = ParcelWriter.reserveLengthPrefix(out, 20293);
        ParcelWriter.writeString(out, 1, str);
        // The caller's flags are passed through so the Rect is written with the same parcelable
        // flags.
        ParcelWriter.writeParcelable(out, 2, this.boundingBox, flags);
        ParcelWriter.writeParcelableList(out, 3, this.landmarks);
        float f = this.width;
        // Floats have no dedicated writer here: the header takes the field number and 4, matching
        // the four bytes writeFloat then appends.
        ParcelWriter.writeTagHeader(out, 4, 4);
        out.writeFloat(f);
        float f2 = this.height;
        // Height follows the same pattern as field 5. Renumbering or reordering fields changes the
        // layout a reader expects.
        ParcelWriter.writeTagHeader(out, 5, 4);
        out.writeFloat(f2);
        ParcelWriter.finishLengthPrefix(out, x);
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final Rect getBoundingBox() {
        return this.boundingBox;
    }

    public final String getText() {
        return this.text;
    }

    public final List getLandmarks() {
        return this.landmarks;
    }
}
