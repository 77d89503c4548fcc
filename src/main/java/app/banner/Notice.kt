/*
 * Models a notice with an id, texts, dates and a mutable read flag, parceled field by field so it
 * can be handed between Android components.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

/**
 * readStatus is a var, so changing it changes the equals and hashCode of this data class.
 */
data class Notice(
    val noticeId: Int,
    val language: String?,
    val title: String?,
    val contents: String?,
    val noticeUrl: String?,
    val registDate: String?,
    val noticeType: String?,
    val endDate: String? = null,
    var readStatus: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noticeId)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(contents)
        parcel.writeString(noticeUrl)
        parcel.writeString(registDate)
        parcel.writeString(noticeType)
        parcel.writeString(endDate)
        // The boolean is stored as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(if (readStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notice> = ParcelCreator(29)
    }
}
