/*
 * A drop-down entry that can be parcelled, so it can travel between Android components.
 */
package app.facility.ui

import android.os.Parcel
import android.os.Parcelable
import app.mycollection.ParcelCreator

data class DropDown(
    val id: String = "",
    val text: String = "",
    val type: SearchMode,
    val areaCode: String? = null,
    val areaLat: String? = null,
    val areaLng: String? = null,
    val isDefault: String? = null,
    val adUnitIds: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order, so CREATOR must read them back in exactly this order.
     * The enum type is written as its name string, and the nullable fields and list are written as
     * they are.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(type.name)
        dest.writeString(areaCode)
        dest.writeString(areaLat)
        dest.writeString(areaLng)
        dest.writeString(isDefault)
        dest.writeStringList(adUnitIds)
    }

    companion object {
        /**
         * The unchecked cast is needed because ParcelCreator is constructed without a
         * Parcelable.Creator type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DropDown> = ParcelCreator<DropDown>(19) as Parcelable.Creator<DropDown>
    }
}
