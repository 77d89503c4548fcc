/*
 * Carries one banner content entry, a title plus three optional strings, between Android
 * components by writing it into a Parcel.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

data class Content(
    val title: String,
    val imageUrl: String?,
    val media: String?,
    val url: String?
) : Parcelable {

    /**
     * Field order here is the wire format, so any reader must take the strings back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(media)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = ParcelCreator(22)
    }
}
