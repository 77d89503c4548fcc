/*
 * Navigation action from the payment check dialog to the service opening screen that carries
 * orderNo. Equality, hashing and text form depend on orderNo alone.
 */
package ticket.payment

import android.os.Bundle
import androidx.camera.core.impl.e_2
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

class PaymentCheckToServiceOpeningDirections(
    val orderNo: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionPaymentCheckDialogToPaymentServiceOpeningFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes to one returned bundle don't reach
            // later reads.
            val bundle = Bundle()
            bundle.putString("orderNo", this.orderNo)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentCheckToServiceOpeningDirections) {
            return false
        }
        return orderNo == other.orderNo
    }

    /**
     * Matches equals, because both depend only on orderNo.
     */
    override fun hashCode(): Int {
        return orderNo.hashCode()
    }

    override fun toString(): String {
        return e_2.l(
            "ActionPaymentCheckDialogToPaymentServiceOpeningFragment(orderNo=",
            orderNo,
            ")"
        )
    }
}
