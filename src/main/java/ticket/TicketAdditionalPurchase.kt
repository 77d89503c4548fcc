/*
 * Wraps a single PurchaseLimitDialogInfo so it can travel in a Parcel, handing both writing and
 * reading entirely to that object's own parcel methods with no flag or extra data.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketAdditionalPurchase(
    val dialog: PurchaseLimitDialogInfo,
) : Parcelable {

    override fun toString(): String = "TicketSalesConditionsAdditionalPurchase(dialog=$dialog)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run boxScope@{
            dialog.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketAdditionalPurchase> {
        /**
         * The dialog is non-null, so no presence flag is read, and the parcel must begin with
         * exactly what dialog.writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): TicketAdditionalPurchase =
            TicketAdditionalPurchase(PurchaseLimitDialogInfo.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TicketAdditionalPurchase?> {
            return arrayOfNulls(size)
        }
    }
}
