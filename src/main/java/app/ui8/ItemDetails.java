/*
 * Immutable record of three text fields, a count, two flags and one more string. It is written to
 * a Parcel as numbered fields inside a length-prefixed block that ParcelWriter opens and closes.
 */
package app.ui8;

import android.os.Parcel;
import android.os.Parcelable;
import ee.AbstractSafeParcelable;
import app.core2.ParcelWriter;

public final class ItemDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemDetails> CREATOR = new ParcelCreator(11);
    private final String name;
    private final String label;
    private final String description;
    private final String url;
    private final int count;
    private final boolean enabled;
    private final boolean flagged;

    /**
     * Arguments are not in field order: extra becomes name, and enabled comes before count.
     */
    public ItemDetails(String label, String description, String url, boolean enabled, int count, String extra, boolean flagged) {
        this.name = extra;
        this.label = label;
        this.description = description;
        this.url = url;
        this.count = count;
        this.enabled = enabled;
        this.flagged = flagged;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String label = this.label;
        // The returned position must be passed to finishLengthPrefix after every field is written,
        // so that the block length covers them all.
        int i = ParcelWriter.reserveLengthPrefix(out, 20293);
        ParcelWriter.writeString(out, 1, label);
        ParcelWriter.writeString(out, 2, this.description);
        ParcelWriter.writeString(out, 3, this.url);
        boolean enabled = this.enabled;
        // Fixed-size fields take a header with size 4 followed by one int, and booleans are
        // written as 1 or 0.
        ParcelWriter.writeTagHeader(out, 4, 4);
        out.writeInt(enabled ? 1 : 0);
        int count = this.count;
        ParcelWriter.writeTagHeader(out, 5, 4);
        out.writeInt(count);
        ParcelWriter.writeString(out, 6, this.name);
        boolean flagged = this.flagged;
        ParcelWriter.writeTagHeader(out, 7, 4);
        out.writeInt(flagged ? 1 : 0);
        ParcelWriter.finishLengthPrefix(out, i);
    }
}
