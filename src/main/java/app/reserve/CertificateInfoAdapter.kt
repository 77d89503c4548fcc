/*
 * Handles results delivered back to the reserve-confirm fragment: dialog button presses, Boolean
 * flags and a retry-type string. Each is turned into navigation, a view-model state change or a
 * resubmitted order. ReserveEventHandler registers instances of types 0 and 2 through
 * observeNavResult. Type 5 and the fallback branch read keys from the current back-stack entry's
 * savedStateHandle and clear them to "" after reading, so a stored order number or error code is
 * used once.
 */
package app.reserve

import androidx.navigation.fragment.findNavController
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalToCreditCardInfoRegistration
import app.mycollection.DispatchRunnable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import reserve.ui.FailedResult
import reservation.MessageError
import reserve.ui.ReserveNavigationEvent
import ticketui.NoWarning

// type selects which of the fragment's callbacks this instance handles
class CertificateInfoAdapter(
    @JvmField val fragment: TicketReserveConfirmFragment,
    @JvmField val type: Int
) : (Any?) -> Unit {

    /**
     * Each type expects a different value. Types 0 to 2 take an AlertButton, 5 takes a String
     * retry type, and the rest take a Boolean. Any other value throws ClassCastException. (Type 6,
     * the payment service's answer, stands in ReservePaymentCheck.kt.)
     */
    override fun invoke(value: Any?) {
        when (type) {
            // Type 0 handles the card-expired dialog. A positive press opens credit card
            // registration, pre-filled from the first stored card.
            0 -> {
                val result = value as AlertButton
                if (result == AlertButton.Positive) {
                    val payment = fragment.viewModel.paymentInfo.value
                    // A null payment, a missing gmo, or an empty cards list each give a null card,
                    // so registration opens with null info.
                    val card = payment?.gmo?.cards?.firstOrNull()
                    val info = if (card != null) {
                        CreditCardPaymentInfo(card.number, card.expire, card.holder)
                    } else {
                        null
                    }
                    fragment.findNavController().navigate(ActionGlobalToCreditCardInfoRegistration(info))
                }
            }

            // Type 1 pops the back stack on a positive press; any other button does nothing.
            1 -> {
                val result = value as AlertButton
                if (result == AlertButton.Positive) {
                    fragment.findNavController().popBackStack()
                }
            }

            2 -> {
                // Type 2 handles every button the same way. The cast still rejects non-AlertButton
                // values before the dialog is reset to NoWarning, so the warning is not shown
                // again.
                value as AlertButton
                fragment.viewModel.uiState.update { it.copy(dialog = NoWarning) }
            }

            3 -> {
                // Type 3 reports the generic payment-service error as a FailedResult on true and
                // ignores false.
                if (value as Boolean) {
                    val string = fragment.getString(R.string.ticket_buying_payment_service_normal_error_content)
                    fragment.viewModel.updateState(FailedResult(MessageError(string)))
                }
            }

            4 -> {
                if (value as Boolean) {
                    fragment.viewModel.updateState(ReserveNavigationEvent)
                }
            }

            5 -> {
                val retryType = value as String
                val entry = fragment.findNavController().currentBackStackEntry
                if (entry != null) {
                    val handle = entry.savedStateHandle
                    val orderNo = handle.get<String>("dbs_reserve_order_no")
                    // The key is cleared before submitOrder, so a later call finds it empty and
                    // does not resubmit the same order.
                    if (!orderNo.isNullOrEmpty()) {
                        handle["dbs_reserve_order_no"] = ""
                        fragment.viewModel.submitOrder(
                            fragment.args.bicycleInfo.bikeId,
                            fragment.args.bicycleInfo.bikeCSAType,
                            false,
                            orderNo
                        )
                    }
                    // Errcd is cleared right after reading, so the code is appended to a message
                    // only once.
                    val errorCode = handle.get<String>("Errcd")
                    handle["Errcd"] = ""
                    val message = Ref.ObjectRef<String>()
                    // A retryType of "ERR_RETRY_AVAILABLE" gives the 3DS authentication failure
                    // text; any other string gives the generic payment error text.
                    message.element = if (retryType == "ERR_RETRY_AVAILABLE") {
                        fragment.getString(R.string.fail_to_auth_3ds_request_message)
                    } else {
                        fragment.getString(R.string.ticket_buying_payment_service_normal_error_content)
                    }
                    // For example, an errorCode of "E01" appends a newline and the formatted
                    // auth-3ds error-code string holding "E01".
                    if (!errorCode.isNullOrEmpty()) {
                        message.element = message.element + "\n" + fragment.getString(R.string.ma_error_code_auth_3ds, errorCode)
                    }
                    // The runnable is posted to the view's queue, so it runs after the current
                    // work. If the fragment has no view, nothing is posted.
                    fragment.view?.post(DispatchRunnable(fragment, retryType, message, 22))
                }
            }

            else -> {
                // Every other type resubmits the stored order on true, passing true where type 5
                // passes false. False, a missing entry or an empty order number do nothing.
                if (value as Boolean) {
                    val entry = fragment.findNavController().currentBackStackEntry
                    if (entry != null) {
                        val handle = entry.savedStateHandle
                        val orderNo = handle.get<String>("dbs_reserve_order_no")
                        if (!orderNo.isNullOrEmpty()) {
                            handle["dbs_reserve_order_no"] = ""
                            fragment.viewModel.submitOrder(
                                fragment.args.bicycleInfo.bikeId,
                                fragment.args.bicycleInfo.bikeCSAType,
                                true,
                                orderNo
                            )
                        }
                    }
                }
            }
        }
    }
}
