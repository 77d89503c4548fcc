/*
 * Packs a fee, description and unit as strings into a Parcel; every field defaults to empty, so it
 * can be built with no arguments.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

data class DescriptionInfo2(
    val fee: String = "",
    val description: String = "",
    val unit: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fee)
        parcel.writeString(description)
        parcel.writeString(unit)
    }

    override fun describeContents() = 0

    /**
     * Replaces the generated text with a fixed label followed by all three fields.
     */
    override fun toString(): String = "DescriptionInfo(fee=$fee, description=$description, unit=$unit)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionInfo2> = ParcelCreator(23)
    }
}
