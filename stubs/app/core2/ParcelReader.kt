// app.core2.ParcelReader: Play services' SafeParcelReader (play-services-basement) under the names the app's merged
// parcel creators call; only the members that built files call.
package app.core2

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

object ParcelReader {
    /** Reads the object header; returns the end position of the object's fields. */
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)
    fun finishHeader(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
    fun skipUnknownField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)
    fun readString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)
    fun readInt(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)
    fun readBoolean(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)
    fun readBinder(parcel: Parcel, header: Int): IBinder? = SafeParcelReader.readIBinder(parcel, header)
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)
}
