package payment

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core2.showCommonDialogForFragmentWithDefaults
import app.navigation.args.ActionGlobalToCompleteFragment
import com.google.android.gms.internal.measurement.hf_2
import jp.co.toyota.myroute.R
import ticket.detail.Fail2
import ticket.detail.PurchaseCompletedEvent
import ticket.detail.UnknownState
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

/** The payment service's 3-D Secure page refused or timed out: the purchase's error dialog. */
fun sendEventPaymentError(holder: hf_2) = holder.sendEvent(Fail2(UnknownState("")))

/** The payment service's 3-D Secure page took the payment: the purchase completes. */
fun sendEventPaymentSuccess(holder: hf_2) = holder.sendEvent(PurchaseCompletedEvent)

/** The PayPay payment check found it paid: the completed screen of this kind of purchase. */
fun Fragment.onRequestEndAfterSuccessPay(completedType: PaymentCompletedType) {
    if (isAdded) findNavController().navigate(ActionGlobalToCompleteFragment(completedType, null, null, null, false))
}

/** The PayPay payment check found it refused: the payment's error dialog. */
fun Fragment.receivePayPayFailed() = showCommonDialogForFragmentWithDefaults(
    this, getString(R.string.ticket_buying_payment_service_normal_error_title),
    getString(R.string.ticket_buying_payment_service_normal_error_content), getString(R.string.dialog_ok_button),
    null, null, "ticket_purchase_payment_error_close", 8 or 16,
)
