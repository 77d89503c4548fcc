/*
 * Carries six optional strings through Android parcels, and textColor and backgroundColor default
 * to null when left out. Every field is written and read as a string in one fixed order, so the
 * constructor and writeToParcel must stay aligned.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class ReplaceItem(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String? = null,
    val backgroundColor: String? = null
) : Parcelable {

    /**
     * No orEmpty is applied here, so a field written as null reads back as null rather than as an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(url)
        parcel.writeString(dialog)
        parcel.writeString(bold)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplaceItem> = object : Parcelable.Creator<ReplaceItem> {
            override fun createFromParcel(parcel: Parcel): ReplaceItem = ReplaceItem(parcel)

            override fun newArray(size: Int): Array<ReplaceItem?> = arrayOfNulls(size)
        }
    }
}
