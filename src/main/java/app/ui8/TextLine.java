/*
 * Carries one recognized text line (its string, bounds, language, nested lines, corner points,
 * angle and confidence) and writes it to a Parcel as numbered fields in one length-prefixed block.
 * The getters return the stored objects themselves, so the Rect and lists are shared with callers,
 * not copied.
 */
package app.ui8;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TextLine extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextLine> CREATOR = new ParcelCreator(9);
    private final float angle;
    private final Rect bounds;
    private final List cornerPoints;
    private final float confidence;
    private final String language;
    private final List lines;
    private final String text;

    /**
     * The first float argument is angle and the second is confidence, the reverse of TextElement's
     * constructor. Swapping them would silently mix up the two values.
     */
    public TextLine(String str, Rect rect, List list, String str2, List list2, float f, float f2) {
        this.text = str;
        this.bounds = rect;
        this.lines = list;
        this.language = str2;
        this.cornerPoints = list2;
        this.angle = f;
        this.confidence = f2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.text;
        int reserveLengthPrefix = ParcelWriter.reserveLengthPrefix(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, str);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        ParcelWriter.writeParcelableList(parcel, 3, this.lines);
        ParcelWriter.writeString(parcel, 4, this.language);
        // Corner points sit at id 5, between the language string and the two floats.
        ParcelWriter.writeParcelableList(parcel, 5, this.cornerPoints);
        float f = this.angle;
        // Angle is written under id 6 and confidence under id 7, each as a 4-byte float under its
        // own header.
        ParcelWriter.writeTagHeader(parcel, 6, 4);
        parcel.writeFloat(f);
        float f2 = this.confidence;
        ParcelWriter.writeTagHeader(parcel, 7, 4);
        parcel.writeFloat(f2);
        // Finishes the length prefix reserved at the start, so it must follow every field write.
        ParcelWriter.finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public final float getConfidence() {
        return this.confidence;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getText() {
        return this.text;
    }

    public final List getLines() {
        return this.lines;
    }

    public final List getCornerPoints() {
        return this.cornerPoints;
    }
}
