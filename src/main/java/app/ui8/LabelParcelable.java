/*
 * Wraps one label string as an Android parcelable and writes it into a Parcel as field 2 inside a
 * length-prefixed block. CREATOR is a ParcelCreator constructed with 4.
 */
package app.ui8;

import android.os.Parcel;
import android.os.Parcelable;

import ee.AbstractSafeParcelable;
import app.core2.ParcelWriter;

public final class LabelParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LabelParcelable> CREATOR = new ParcelCreator(4);
    private final String label;

    public LabelParcelable() {
        throw null;
    }

    public LabelParcelable(String label) {
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String str = this.label;
        // finishLengthPrefix back-fills the block length reserved here, so the order must stay
        // reserve, write, finish.
        int x = ParcelWriter.reserveLengthPrefix(out, 20293);
        ParcelWriter.writeString(out, 2, str);
        ParcelWriter.finishLengthPrefix(out, x);
    }
}
