/*
 * Wraps a category code and name, both nullable, as a Parcelable written field by field in
 * declaration order.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

data class EventCategory(
    val categoryCd: String?,
    val categoryName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryCd)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventCategory> = ParcelCreator(24)
    }
}
