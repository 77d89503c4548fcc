/*
 * Immutable parcelable holding four ints named left, top, right and bottom, plus gravity, a flags
 * int, a visibility flag and a label, all exposed through getters. writeToParcel emits them as
 * field ids 1 to 8 in declaration order. Each of the seven primitives is written as a tag header
 * with the constant 4 followed by one int, and the label as a string field. All of it sits between
 * beginHeader and finishLengthPrefix, which share the value beginHeader returned.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SettingsParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SettingsParcel> CREATOR = new ParcelCreator(17);

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int gravity;
    private final int flags;
    private final boolean visible;
    private final String label;

    /**
     * Every field is final and set only here; there is no no-argument constructor.
     */
    public SettingsParcel(int left, int top, int right, int bottom, int gravity, int flags, boolean visible, String label) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gravity = gravity;
        this.flags = flags;
        this.visible = visible;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        int val = this.left;
        ParcelWriter.writeTagHeader(parcel, 1, 4);
        parcel.writeInt(val);
        int point = this.top;
        ParcelWriter.writeTagHeader(parcel, 2, 4);
        parcel.writeInt(point);
        int right = this.right;
        ParcelWriter.writeTagHeader(parcel, 3, 4);
        parcel.writeInt(right);
        int bottom = this.bottom;
        ParcelWriter.writeTagHeader(parcel, 4, 4);
        parcel.writeInt(bottom);
        int gravity = this.gravity;
        ParcelWriter.writeTagHeader(parcel, 5, 4);
        parcel.writeInt(gravity);
        // this.flags is the field; the writeToParcel parameter shadows that name, so the local is
        // called flags2 and the parameter itself is never written.
        int flags2 = this.flags;
        ParcelWriter.writeTagHeader(parcel, 6, 4);
        parcel.writeInt(flags2);
        // The boolean goes out as an int: 1 for true, 0 for false.
        int visible = this.visible ? 1 : 0;
        ParcelWriter.writeTagHeader(parcel, 7, 4);
        parcel.writeInt(visible);
        // The label is the only non-int field and comes last, at id 8.
        ParcelWriter.writeString(parcel, 8, label);
        ParcelWriter.finishLengthPrefix(parcel, start);
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTop() {
        return top;
    }

    public int getFlags() {
        return flags;
    }

    public int getLeft() {
        return left;
    }

    public String getLabel() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }
}
