/*
 * Carries one recognized text element (its string, bounds, language, confidence, angle and two
 * nested lists) and writes it to a Parcel as numbered fields inside one length-prefixed block. The
 * getters hand back the stored objects directly, so callers share the same Rect and lists rather
 * than receiving copies.
 */
package app.ui8;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TextElement extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextElement> CREATOR = new ParcelCreator(8);
    private final float angle;
    private final Rect bounds;
    private final float confidence;
    private final String language;
    private final List lines;
    private final List symbols;
    private final String text;

    /**
     * The constructor's float arguments come in the order confidence, then angle. Callers must
     * pass them in that order.
     */
    public TextElement(String str, Rect rect, List list, String str2, float f, float f2, List list2) {
        this.text = str;
        this.bounds = rect;
        this.lines = list;
        this.language = str2;
        this.confidence = f;
        this.angle = f2;
        this.symbols = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.text;
        // Fields are written inside a length-prefixed block under header id 20293.
        int reserveLengthPrefix = ParcelWriter.reserveLengthPrefix(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, str);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        // Lists are written through writeParcelableList, which takes no flags argument, unlike the
        // single Rect above.
        ParcelWriter.writeParcelableList(parcel, 3, this.lines);
        ParcelWriter.writeString(parcel, 4, this.language);
        float f = this.confidence;
        // Each float gets a 4-byte header before its raw value; id 5 holds confidence and id 6
        // holds angle.
        ParcelWriter.writeTagHeader(parcel, 5, 4);
        parcel.writeFloat(f);
        float f2 = this.angle;
        ParcelWriter.writeTagHeader(parcel, 6, 4);
        parcel.writeFloat(f2);
        ParcelWriter.writeParcelableList(parcel, 7, this.symbols);
        // Closes the block opened by reserveLengthPrefix, so every field write must come before
        // this call.
        ParcelWriter.finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public final float getAngle() {
        return this.angle;
    }

    public final float getConfidence() {
        return this.confidence;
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

    public final List getSymbols() {
        return this.symbols;
    }
}
