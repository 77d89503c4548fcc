/*
 * Parcelable holder for an option's code, kind, text and usage guide URL, written as two ints then
 * two strings that the CREATOR must read in that order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketTermsOfUseOptionInfo(
    val cd: Int,
    val kind: Int,
    val text: String,
    val usageGuideUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        dest.writeInt(kind)
        dest.writeString(text)
        dest.writeString(usageGuideUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketTermsOfUseOptionInfo> = ParcelCreator(9)
    }
}
