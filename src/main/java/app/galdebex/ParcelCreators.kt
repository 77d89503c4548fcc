package app.galdebex

import android.os.Parcel
import android.os.Parcelable

/** A creator that reads each instance with [create]: the form that the entities' companions call. */
inline fun <reified T> ParcelCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = create(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
