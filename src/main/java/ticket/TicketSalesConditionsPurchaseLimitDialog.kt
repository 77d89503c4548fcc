/*
 * Holds a non-null title and message, flattened into a Parcel as two strings, title first.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketSalesConditionsPurchaseLimitDialog(val title: String, val message: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * The reading side must take the title before the message.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<TicketSalesConditionsPurchaseLimitDialog>(2)
    }
}
