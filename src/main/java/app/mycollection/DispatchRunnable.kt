package app.mycollection

import androidx.fragment.app.Fragment
import app.core2.showCommonDialogForFragmentWithDefaults
import jp.co.toyota.myroute.R
import kotlin.jvm.internal.Ref
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment

/**
 * A deferred action that a screen posts to its view ([kind] selects it; ActionButton.kt's DeferredAction holds the
 * others): kind 22 shows the bike reservation's payment error after the 3-D Secure page, [first] the confirmation
 * screen, [second] the retry type and [third] the message.
 */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        val fragment: Fragment = first as TicketReserveConfirmFragment
        val code = second as String
        val detailsRef = third as Ref.ObjectRef<*>
        val title = if (code == "ERR_RETRY_AVAILABLE")
            fragment.getString(R.string.fail_to_auth_3ds_request_title)
        else fragment.getString(R.string.ticket_buying_payment_service_normal_error_title)
        val details = detailsRef.element as String?
        showCommonDialogForFragmentWithDefaults(
            fragment, title, details?.replace("\n", "\\n"),
            fragment.getString(R.string.dialog_ok_button), null, null, "ticket_purchase_payment_error_close",
            24
        )
    }
}
