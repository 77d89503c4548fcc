/*
 * Parcelable pair of a name and a list of items, written as field 1 (a string) and field 2 (a
 * parcelable list) inside one length-prefixed block.
 */
package app.ui8;

import android.os.Parcel;
import android.os.Parcelable;
import ee.AbstractSafeParcelable;
import app.core2.ParcelWriter;

import java.util.List;

public final class NamedItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedItemList> CREATOR = new ParcelCreator(10);
    private final String name;
    private final List items;

    public NamedItemList(String name, List items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String name = this.getName();
        // The block start returned here is closed by finishLengthPrefix once both fields are
        // written.
        int i = ParcelWriter.reserveLengthPrefix(out, 20293);
        ParcelWriter.writeString(out, 1, name);
        ParcelWriter.writeParcelableList(out, 2, this.getItems());
        ParcelWriter.finishLengthPrefix(out, i);
    }

    public final String getName() {
        return this.name;
    }

    public final List getItems() {
        return this.items;
    }
}
