/*
 * Holds a registered count and a limit-reached flag, both nullable strings, and moves them through
 * a Parcel.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

/**
 * groupCountInfo
 */
data class GroupCountInfo(
    val registeredCount: String? = null,
    val limitReachedFlg: String? = null,
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, registeredCount first; swapping either side
     * swaps the two values.
     */
    private constructor(parcel: Parcel)
            : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registeredCount)
        parcel.writeString(limitReachedFlg)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator{GroupCountInfo(it)}
    }
}
