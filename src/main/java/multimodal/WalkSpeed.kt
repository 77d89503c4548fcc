/*
 * Holds one walk speed option made of a title, detail text and value, and writes them to a Parcel
 * as three strings in that order; MultiModalContentsList writes these for its walkSpeedInfo
 * entries.
 */
package multimodal

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory

data class WalkSpeed(
    val titleString: String,
    val walkingDetailTextString: String,
    val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkSpeed> = ParcelCreatorFactory(18)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(titleString)
        writeString(walkingDetailTextString)
        writeString(value)
    }
}
