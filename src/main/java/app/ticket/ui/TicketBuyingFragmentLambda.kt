/*
 * Routes one of many UI callbacks of the ticket-buying screen to its fragment and that fragment's
 * ticketBuyingViewModel. caseId chooses the behaviour, and p1 is cast to the type that case
 * expects. Most cases either update the ViewModel (busy flag, uiState copies, page switches,
 * purchase start or status check) or navigate. Cases 11, 13 and 17 share state through the current
 * back-stack entry's savedStateHandle. They read the 3DS order number and error code stored there,
 * then overwrite them with an empty string so a later call does not act on them again.
 */
package app.ticket.ui

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.contact.Campaign
import app.core2.findNavControllerIfAdded
import app.core2.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalToCreditCardInfoRegistration
import app.navigation.args.NavGraphDirections
import app.ui8.tryNavigate
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticket.ui.TicketBuyingDialogDismissed

class TicketBuyingFragmentLambda(
    private val fragment: TicketBuyingFragment,
    private val caseId: Int
): Function1<Any?, Any?> {
    /**
     * If p1 is not of the type the chosen case expects, that case's cast throws
     * ClassCastException. Whatever the case, the result is Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // While the ViewModel is busy, the cancel dialog is not offered and the call does
            // nothing.
            0 -> if (!fragment.ticketBuyingViewModel.isBusy.value) {
                    fragment.showCancelPurchaseDialog() }

            1 -> { val isBusy = p1 as Boolean
                fragment.ticketBuyingViewModel.isBusyError(isBusy)
                if (!isBusy) {
                    fragment.findNavController().navigateUp() } }

            2 -> { val campaign = p1 as Campaign
                // `update` applies the copy as an atomic read-modify-write on the state flow, so
                // the other uiState fields are kept.
                fragment.ticketBuyingViewModel.uiState.update { it.copy(selectedCampaign = campaign) } }

            3 -> { val alertButton = p1 as AlertButton
                if (alertButton == AlertButton.Positive) {
                    fragment.findNavController().navigateUp() } }

            4 -> { val value = p1 as Boolean
                if (value) {
                    fragment.ticketBuyingViewModel.showPaymentPage() } }

            5 -> { val message = p1 as String
                fragment.showCommonDialogForFragmentWithDefaults(message,
                    positiveButtonText = fragment.getString(R.string.ma_common_close)) }

            // The cast only checks the type. Every button, positive or not, dismisses the dialog,
            // and case 12 does the same for a Boolean.
            6 -> { p1 as AlertButton
                fragment.ticketBuyingViewModel.uiState.update { it.copy(dialogState = TicketBuyingDialogDismissed) } }

            7 -> { val alertButton = p1 as AlertButton
                if (alertButton == AlertButton.Positive) {
                    fragment.ticketBuyingViewModel.showNumberOfTicketsPage() } }

            8 -> { val alertButton = p1 as AlertButton
                if (alertButton == AlertButton.Positive) {
                    fragment.ticketBuyingViewModel.showPaymentPage()
                    // マイチケ画面を表示する
                    val navController = fragment.findNavControllerIfAdded()
                    // Without an attached NavController nothing is navigated, although the payment
                    // page has already been requested.
                    if (navController != null) {
                        // When tryNavigate returns true, popBackStack with inclusive false returns
                        // to myTicketFragment and keeps it. Otherwise the global action to it is
                        // used.
                        if (navController.tryNavigate(R.id.myTicketFragment)) {
                            navController.popBackStack(R.id.myTicketFragment, false)
                        } else {
                            navController.navigate(NavGraphDirections.actionGlobalToMyTicketFragment())
                        }
                    } } }

            9 -> { val alertButton = p1 as AlertButton
                if (alertButton == AlertButton.Positive) {
                    fragment.ticketBuyingViewModel.showPaymentPage()
                } }

            10 -> { p1 as String
                // Runs in the view's lifecycle scope, so the work is cancelled when the fragment's
                // view is destroyed. The String itself is not used.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.onMessageReceived()
                } }

            11 -> { val shouldShowStartPurchase = p1 as Boolean
                if (shouldShowStartPurchase) {
                    // 3DS認証情報を取得する
                    val entry = fragment.findNavController()
                        .currentBackStackEntry
                    val handle = entry?.savedStateHandle
                    if (handle != null) {
                        val orderNo = handle.get<String>("3DS_PURCHASE_ORDERNO_KEY")
                        if (!orderNo.isNullOrEmpty()) {
                            // The key is emptied before startPurchase, so a repeated true emission
                            // finds no order number and does not start the same order twice. A
                            // missing or empty order number does nothing.
                            handle["3DS_PURCHASE_ORDERNO_KEY"] = ""
                            fragment.ticketBuyingViewModel.startPurchase(orderNo)
                        }
                    } } }

            12 -> { p1 as Boolean
                fragment.ticketBuyingViewModel.uiState.update { it.copy(dialogState = TicketBuyingDialogDismissed) } }

            // Follows the same steps as case 11: a stored non-empty order number is cleared and
            // passed to startPurchase.
            13 -> { val shouldShow3DSAuth = p1 as Boolean
                if (shouldShow3DSAuth) {
                    // 3DS認証情報を取得する
                    val entry = fragment.findNavController()
                        .currentBackStackEntry
                    val handle = entry?.savedStateHandle
                    if (handle != null) {
                        val orderNo = handle.get<String>("3DS_PURCHASE_ORDERNO_KEY")
                        if (!orderNo.isNullOrEmpty()) {
                            handle["3DS_PURCHASE_ORDERNO_KEY"] = ""
                            fragment.ticketBuyingViewModel.startPurchase(orderNo)
                        }
                    } } }

            14 -> { val showNumberOfTicketsPage = p1 as Boolean
                if (showNumberOfTicketsPage) {
                    fragment.ticketBuyingViewModel.showNumberOfTicketsPage() } }

            15 -> { val payToPurchase = p1 as Boolean
                if (payToPurchase) {
                    fragment.ticketBuyingViewModel.payToPurchase() } }

            16 -> { val showPaymentCompleted = p1 as Boolean
                if (showPaymentCompleted) {
                    fragment.navigateToPaymentCompleted() } }

            17 -> { val retryType = p1 as String
                val entry = fragment.findNavController()
                    .currentBackStackEntry
                val handle = entry?.savedStateHandle
                if (handle != null) {
                    val orderNo = handle.get<String>("3DS_PURCHASE_ORDERNO_KEY")
                    // 購入確認
                    if (!orderNo.isNullOrEmpty()) {
                        handle["3DS_PURCHASE_ORDERNO_KEY"] = ""
                        // Here the order number leads to a status check rather than a new
                        // purchase.
                        fragment.ticketBuyingViewModel.checkStatus(orderNo)
                    }
                    val errCd = handle.get<String>("Errcd")
                    // The error code is cleared whether or not it was set, so it appears in at
                    // most one dialog.
                    handle["Errcd"] = ""
                    // 表示メッセージを構築
                    val message = Ref.ObjectRef<String>()
                    // A retryType equal to ERR_RETRY_AVAILABLE picks the 3DS auth failure text.
                    // Any other value picks the general payment error text.
                    message.element =
                        fragment.getString(
                            if (retryType == "ERR_RETRY_AVAILABLE")
                                R.string.fail_to_auth_3ds_request_message
                            else
                                R.string.ticket_buying_payment_service_normal_error_content,
                        )
                    // For example, with Errcd set to X, the message becomes the chosen text, a
                    // newline, then the error-code line formatted with X. Without a code, only the
                    // chosen text is shown.
                    if (!errCd.isNullOrEmpty()) {
                        message.element += "\n" +
                                fragment.getString(R.string.ma_error_code_auth_3ds, errCd)
                    }
                    // ダイアログを表示する
                    fragment.view?.post {
                        fragment.showPurchaseErrorDialog(retryType, message.element)
                    }
                } }

            else -> { val alertButton = p1 as AlertButton?
                if (alertButton == AlertButton.Positive) {
                    // クレジットカード情報登録画面に遷移する
                    val card = fragment.ticketBuyingViewModel.creditCardState.value
                        ?.gmo?.cards?.firstOrNull()
                    // Any other caseId ends here. On a positive button, the first card from
                    // creditCardState, if there is one, is copied into CreditCardPaymentInfo. With
                    // no card, the registration screen receives null.
                    val creditCardPaymentInfo = card?.let { creditCard ->
                        CreditCardPaymentInfo(
                            creditCard.number,
                            creditCard.expire,
                            creditCard.holder
                        )
                    }

                    val args = ActionGlobalToCreditCardInfoRegistration(creditCardPaymentInfo)
                    fragment.findNavController().navigate(args) } } }

        return Unit
    } }
