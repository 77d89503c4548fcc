/*
 * Carries a note's title and message through a Parcel as two strings, title first, so any reader
 * must read them back in that order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class PrePurchaseNotes(
    val title: String?,
    val message: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrePurchaseNotes> = BenefitParcelCreator(29)
    }
}
