package ticket

import android.os.Parcel
import android.os.Parcelable

// The ticket entities' nullable fields in a parcel: a 0 marker alone for null, or 1 and then the value.

fun Parcel.writeFlaggedInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

fun Parcel.flaggedInt(): Int? = if (readInt() == 0) null else readInt()

fun Parcel.writeFlaggedParcel(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> Parcel.flaggedParcel(): T? =
    if (readInt() == 0) null
    else (T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(this)
