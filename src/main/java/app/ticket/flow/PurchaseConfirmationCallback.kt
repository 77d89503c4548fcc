/*
 * Handles three kinds of purchase confirmation events, chosen by kind: an alert button, a 3DS
 * retry type and a Boolean. The last two read the order number stored in the current back stack
 * entry's saved state and clear it so it is handled once. They then ask the presenter for the
 * error or payment status. The retry case also builds an error message and posts it to the
 * fragment's view.
 */
package app.ticket.flow

import app.dialogs.AlertButton
import app.directions.MyTicketDirections
import app.mycollection.DispatchRunnable
import app.navigation.findNavControllerIfAdded
import app.navigation.navControllerOf
import app.navigationutil.isInBackStack
import com.google.android.gms.internal.measurement.hf_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import kotlin.jvm.internal.Ref

class PurchaseConfirmationCallback(
    private val fragment: PriveLixConfirmationFragment,
    private val presenter: hf_2,
    private val kind: Int
) : Function1<Any, Unit> {

    /**
     * Fixes kind at 0, the alert button case; note the parameters come in the reverse order of the
     * primary constructor.
     */
    constructor(presenter: hf_2, fragment: PriveLixConfirmationFragment) : this(fragment, presenter, 0)

    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                if (event as AlertButton == AlertButton.Positive) {
                    presenter.k()
                    // With no controller, nothing more happens, though presenter.k() has already
                    // run.
                    val navController = fragment.findNavControllerIfAdded() ?: return
                    if (navController.isInBackStack(R.id.myTicketFragment)) {
                        // Passing false keeps myTicketFragment itself on top of the stack.
                        navController.popBackStack(R.id.myTicketFragment, false)
                    } else {
                        navController.navigate(MyTicketDirections.toMyTicket())
                    }
                }
            }
            1 -> {
                val retryType = event as String
                val navController = navControllerOf(fragment)

                navController.currentBackStackEntry?.savedStateHandle?.run {
                    val orderNo = get<String>("3DS_PURCHASE_ORDERNO_KEY")

                    if (orderNo?.isNotEmpty() == true) {
                        set("3DS_PURCHASE_ORDERNO_KEY", "")
                        presenter.getErrorStatus(orderNo)
                    }

                    val errorCode = get<String>("Errcd")
                    set("Errcd", "")
                    // For example, retryType "ERR_RETRY_AVAILABLE" with error code "E1" gives the
                    // 3DS request failure text, a newline, then the auth error code string
                    // formatted with "E1"; any other retry type uses the general payment error
                    // text.
                    val message = Ref.ObjectRef<String>().apply {
                        element = if (retryType == "ERR_RETRY_AVAILABLE") {
                            fragment.getString(R.string.fail_to_auth_3ds_request_message)
                        } else {
                            fragment.getString(R.string.ticket_buying_payment_service_normal_error_content)
                        }
                    }

                    if (errorCode?.isNotEmpty() == true) {
                        message.element = message.element + "\n" + fragment.getString(
                            R.string.ma_error_code_auth_3ds,
                            errorCode
                        )
                    }

                    // When the fragment has no view, the message is not posted.
                    fragment.view?.post(
                        DispatchRunnable(fragment, retryType, message, 24)
                    )
                }
            }
            else -> {
                if (event as Boolean) {
                    navControllerOf(fragment).currentBackStackEntry?.savedStateHandle?.run {
                        val orderNo = get<String>("3DS_PURCHASE_ORDERNO_KEY")

                        if (orderNo?.isNotEmpty() == true) {
                            set("3DS_PURCHASE_ORDERNO_KEY", "")
                            presenter.getPaymentStatus(orderNo)
                        }
                    }
                }
            }
        }
    }
}
