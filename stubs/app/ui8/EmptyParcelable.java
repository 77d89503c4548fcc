// app.ui8.EmptyParcelable: the text recognizer's contour parcel under its renamed name, as app.ui8.DetectedObject holds
// an array of them; nothing reads its content, so it writes none.
package app.ui8;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
