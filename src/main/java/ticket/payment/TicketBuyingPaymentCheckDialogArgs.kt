/*
 * Holds the startUrl and orderNo arguments of the payment check dialog, and fromBundle rebuilds
 * them from a navigation Bundle. Both values are required and must be non-null, and failures are
 * raised as IllegalArgumentException.
 */
package ticket.payment

import android.os.Bundle
import androidx.navigation.NavArgs
import app.compose.search.GeneralUtils

class TicketBuyingPaymentCheckDialogArgs(val startUrl: String, val orderNo: String) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketBuyingPaymentCheckDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = TicketBuyingPaymentCheckDialogArgs::class.java.classLoader
            // startUrl is checked first, so a bundle missing both keys reports startUrl. Each key
            // fails one way if it is absent and another way if it is present but null.
            if (bundle.containsKey("startUrl")) {
                val str = bundle.getString("startUrl")
                if (str == null) {
                    throw IllegalArgumentException("Argument \"startUrl\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("orderNo")) {
                    val str2 = bundle.getString("orderNo")
                    if (str2 != null) {
                        return TicketBuyingPaymentCheckDialogArgs(str, str2)
                    } else {
                        throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startUrl\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TicketBuyingPaymentCheckDialogArgs) {
            return false
        }
        // Both fields must match for two args to be equal, with startUrl compared first.
        if (this.startUrl != other.startUrl) {
            return false
        }
        return this.orderNo == other.orderNo
    }

    override fun hashCode(): Int {
        // With startUrl hash 2 and orderNo hash 5, the result is 5 + 2 × 31 = 67.
        return this.orderNo.hashCode() + (this.startUrl.hashCode() * 31)
    }

    override fun toString(): String {
        return GeneralUtils.concatFive(
            "TicketBuyingPaymentCheckDialogArgs(startUrl=",
            this.startUrl,
            ", orderNo=",
            this.orderNo,
            ")"
        )
    }
}
