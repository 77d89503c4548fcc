// qe.a_2.b: Play services' parcel helper that writes a typed parcelable (a flag, then the value), as app.gateway.ResultWrapper calls it.
package qe

import android.os.Parcel
import android.os.Parcelable

object a_2 {
    @JvmStatic fun b(parcel: Parcel, value: Parcelable?) {
        if (value == null) parcel.writeInt(0) else { parcel.writeInt(1); value.writeToParcel(parcel, 0) }
    }
}
