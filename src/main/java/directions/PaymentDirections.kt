package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.args.ActionGlobalTicketBuyingPaymentBottomSheetDialog
import app.navigation.args.ActionGlobalToTicketReserveConfirmFragment
import jp.co.toyota.myroute.R

/** The payment methods held, to choose one from (the payment sheet, with the pay-means codes that apply). */
typealias ActionToPaymentSelection = ActionGlobalTicketBuyingPaymentBottomSheetDialog

/** The share reservation's confirmation of a bike at a port. */
typealias ToShareReserve = ActionGlobalToTicketReserveConfirmFragment

/** The payment information screen, to register a payment method for these pay-means codes. */
data class ActionToPaymentRegistration(val isNavigationBottomBar: Boolean, val payMeansCodes: String) : NavDirections {
    override val actionId: Int = R.id.actionMyPageToPaymentInfoFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isNavigationBottomBar", isNavigationBottomBar)
            putString("payMeansCodes", payMeansCodes)
        }
}
