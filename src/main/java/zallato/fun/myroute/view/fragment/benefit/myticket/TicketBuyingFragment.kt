/*
 * Shows the purchase confirmation from three view model flows (price, payment method, purchasing
 * flag) and turns the view model's one-shot states into navigation and dialogs. onCreateView lists
 * the counted price kinds, the coupon row, the discounted total and the payment method row.
 * onViewCreated collects dialogState, navigationState, purchaseResultState and the price action on
 * the view lifecycle, and resets each one to its idle value after acting on it. Results from the
 * coupon sheet, the payment service's check screen and its 3-D Secure page return through this
 * destination's saved state and go back into the view model.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.click.singleClick
import app.core2.showCommonDialogForFragmentWithDefaults
import app.core2.toPaymentList
import app.di2.HiltBaseFragment
import app.navigation.args.ActionGlobalTicketBuyingPaymentBottomSheetDialog
import app.navigation.args.ActionGlobalToCompleteFragment
import app.ticket.ui.TicketBuyingFragmentArgs
import app.ticket8.PaymentMethod
import app.ui3.ActionButton
import app.ui3.ToolbarWithTitle
import app.contact.Campaign
import app.ui8.observeNavResult
import kotlinx.coroutines.flow.update
import ticket.ui.CampaignAvailable
import ticket.ui.NoAction
import ticket.ui.ShowCouponList
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import theme.bodyTextStyle
import theme.linkTextColor
import theme.subtitleText
import ticket.detail.Fail
import ticket.detail.Fail2
import ticket.detail.NormalMessage
import ticket.detail.UnknownMessage
import ticket.detail.WaitingMessage
import ticket.detail.OpeningPayPayUrl
import ticket.detail.OpeningRedirectUrl
import ticket.detail.PaymentCompleted
import ticket.detail.PaymentEventIdle
import ticket.detail.PaymentUiIdle
import ticket.detail.PurchaseCompletedEvent
import ticket.detail.TicketSelectViewModel
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

/**
 * The ticket purchase screen (navigation node ticketBuyingFragment), with its navigation arguments and its purchase
 * view model (SwitchingProvider case 118): the ticket's counted price kinds and their total, the payment method the
 * payment service holds, and the purchase. A purchase opens the payment service's 3-D Secure page (the nav_ticket
 * graph, as ActionDispatcher kind 2 opens it) or its payment check (kind 3); a refused payment shows its message, a
 * paid one the completed screen.
 */
@AndroidEntryPoint
class TicketBuyingFragment : HiltBaseFragment() {

    /**
     * Read lazily from the fragment's arguments on first use, so it is only valid once the
     * fragment has its arguments.
     */
    private val args by navArgs<TicketBuyingFragmentArgs>()

    internal val ticketBuyingViewModel by viewModels<TicketSelectViewModel> { defaultViewModelProviderFactory }

    /** The ticket to buy, its type and the insurance and main-map flags. */
    fun screenArgs(): TicketBuyingFragmentArgs = args

    /**
     * The whole screen is one ComposeView; nothing is inflated from XML.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not on window
            // detach, which matches a fragment whose view is destroyed and rebuilt on back
            // navigation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each collectAsState recomposes the screen when its flow emits, so price, method
                // and purchasing changes all refresh the button's enabled state together.
                val price by ticketBuyingViewModel.priceStateFlow.collectAsState()
                val method by ticketBuyingViewModel.paymentMethodState.collectAsState()
                val purchasing by ticketBuyingViewModel.isPurchasing.collectAsState()
                // Groups thousands with the default locale's separator: for example, 12345 gives
                // "12,345".
                val format = DecimalFormat("###,###")
                Column(Modifier.fillMaxSize()) {
                    ToolbarWithTitle(stringResource(R.string.ma_purchase_confirmation), { findNavController().navigateUp() })
                    Column(Modifier.weight(1f).padding(16.dp)) {
                        Text(args.ticket.name.orEmpty(), style = MaterialTheme.typography.subtitleText)
                        // Only kinds with a count above zero are listed, each as price times
                        // count: for example, 2 tickets at 1200 show "2,400".
                        price.ticketDetailAmountList.filter { it.currentCount > 0 }.forEach { kind ->
                            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                                Text(stringResource(R.string.ticket_buying_price_format, kind.name.orEmpty(), kind.currentCount), Modifier.weight(1f), style = MaterialTheme.typography.bodyTextStyle)
                                Text(format.format(kind.price * kind.currentCount), style = MaterialTheme.typography.bodyTextStyle)
                            }
                        }
                        // With campaigns for the counted tickets, the coupon row opens the coupon sheet; a chosen campaign's discount comes off the total
                        val discount = price.selectedCampaign?.discountAmount ?: 0
                        // The coupon row appears only when the view model reports campaigns for
                        // the counted tickets. It shows the chosen campaign's name once one is
                        // set, and a tap requests the list, which the ShowCouponList collector
                        // below turns into navigation.
                        if (price.dialog == CampaignAvailable) {
                            Text(
                                price.selectedCampaign?.name ?: stringResource(R.string.ticket_buying_detail_coupon),
                                Modifier.fillMaxWidth().singleClick(onClick = { ticketBuyingViewModel.showCouponList() }).padding(vertical = 8.dp),
                                color = MaterialTheme.colorScheme.linkTextColor,
                                style = MaterialTheme.typography.bodyTextStyle,
                            )
                        }
                        // The discount line is hidden when no campaign is chosen or the campaign
                        // has no amount, since both give 0.
                        if (discount != 0) {
                            Text(stringResource(R.string.ticket_buying_price_with_coupon_format, format.format(discount)), style = MaterialTheme.typography.bodyTextStyle)
                        }
                        // The total shown is the view model's total less the chosen discount: for
                        // example, 3000 with a 500 discount shows "2,500".
                        Text(stringResource(R.string.ticket_buying_total_price_format, format.format(price.totalPrice - discount)), style = MaterialTheme.typography.subtitleText)
                        Spacer(Modifier.height(16.dp))
                        Text(stringResource(R.string.account_payment_method), style = MaterialTheme.typography.bodyTextStyle)
                        // With no payment method the row asks for one (the payment info screen registers it)
                        Text(
                            if (method == PaymentMethod.NONE) stringResource(R.string.setting_payment_info) else TicketSelectViewModel.getPaymentMethodLabel(ticketBuyingViewModel),
                            Modifier.fillMaxWidth().singleClick(onClick = ::onPaymentMethodClick).padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.linkTextColor,
                            style = MaterialTheme.typography.bodyTextStyle,
                        )
                    }
                    // Enabled only with a held payment method, a positive total and no purchase in
                    // progress; the last condition keeps a second tap from starting another
                    // purchase.
                    ActionButton(
                        onClick = { ticketBuyingViewModel.payToPurchase() },
                        text = stringResource(R.string.ticket_buying_confirm_text),
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        enabled = method != PaymentMethod.NONE && price.totalPrice > 0 && !purchasing,
                    )
                }
            }
        }

    /**
     * All collectors use viewLifecycleOwner's scope, so they stop with the view and start again
     * when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ticketBuyingViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // dialogState is a settable state, so it replays its last value to each new collector;
            // acting on an event and then resetting it keeps that event from running twice.
            viewModel.dialogState.collect { event ->
                when (event) {
                    is OpeningRedirectUrl -> openPaymentService(R.id.ticket3dsWebViewFragment, event.startUrl, event.orderNo)
                    // A completed purchase reaches the completed screen from either flow
                    // (PurchaseCompletedEvent here, PaymentCompleted below).
                    PurchaseCompletedEvent -> navigateToPaymentCompleted()
                    is Fail2 -> showPaymentError(event.type.message)
                }
                // The reset is skipped when the value is already idle, which avoids a needless
                // write.
                if (event != PaymentEventIdle) viewModel.dialogState.value = PaymentEventIdle
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // navigationState opens the payment check screen (rather than the 3-D Secure page),
            // finishes the purchase or reports a failure. A Fail whose type is none of the three
            // message kinds shows an empty message.
            viewModel.navigationState.collect { state ->
                when (state) {
                    is OpeningPayPayUrl -> openPaymentService(R.id.ticketBuyingPaymentCheckDialog, state.startUrl, state.orderNo)
                    PaymentCompleted -> navigateToPaymentCompleted()
                    is Fail -> showPaymentError(
                        when (val type = state.type) {
                            is NormalMessage -> type.message
                            is WaitingMessage -> type.message
                            is UnknownMessage -> type.message
                            else -> ""
                        }
                    )
                }
                // Only these handled states are reset to PaymentUiIdle; any other state is left as
                // it is.
                if (state is Fail || state == PaymentCompleted || state is OpeningPayPayUrl) viewModel.navigationState.value = PaymentUiIdle
            }
        }
        // A purchase the server refuses: the card-expiry notice for detail code 4, its message otherwise
        viewLifecycleOwner.lifecycleScope.launch {
            // The result is expected to be a (code, message) pair; null or any other value is
            // ignored.
            viewModel.purchaseResultState.collect { result ->
                val (code, message) = (result as? Pair<*, *>) ?: return@collect
                // Cleared before the dialog is shown, so a restarted collector does not show the
                // same result again.
                viewModel.purchaseResultState.value = null
                // The code is compared as the string "4", not as a number.
                if (code == "4") {
                    showCommonDialogForFragmentWithDefaults(
                        this@TicketBuyingFragment, getString(R.string.dialog_ticket_purchase_card_expire_title),
                        getString(R.string.dialog_ticket_purchase_card_expire_message), getString(R.string.dialog_ok_button), null, null, null, 8 or 16 or 32,
                    )
                } else if (message != null) {
                    // Each real line break in the message becomes the two characters backslash and
                    // n before it is passed to the dialog.
                    showCommonDialogForFragmentWithDefaults(this@TicketBuyingFragment, null, message.toString().replace("\n", "\\n"), getString(R.string.dialog_ok_button), null, null, null, 1 or 8 or 16 or 32)
                }
            }
        }
        // The coupon list for the counted tickets opens the coupon sheet, which hands the chosen campaign back
        viewLifecycleOwner.lifecycleScope.launch {
            // The action is read from priceStateFlow but cleared through priceState; setting
            // NoAction before navigating means each ShowCouponList opens the sheet only once.
            viewModel.priceStateFlow.collect { state ->
                val action = state.action as? ShowCouponList ?: return@collect
                viewModel.priceState.update { it.copy(action = NoAction) }
                // The campaign list travels as the sheet's "campaignList" argument; the sheet's
                // use button sends its pick back under SELECTED_CAMPAIGN_KEY.
                findNavController().navigate(R.id.ticketBuyingBottomSheetDialog, bundleOf("campaignList" to action.campaignList))
            }
        }
        // Storing the chosen campaign in the price state updates the coupon row's name, the
        // discount line and the total shown.
        observeNavResult<Campaign>(R.id.ticketBuyingFragment, SELECTED_CAMPAIGN_KEY) { campaign ->
            viewModel.priceState.update { it.copy(selectedCampaign = campaign) }
        }
        // The payment service's waiting screen hands back its payment check: paid, or refused with the service's message
        observeNavResult<Boolean>(R.id.ticketBuyingFragment, "PAYMENT_SERVICE_SUCCESS_KEY") { navigateToPaymentCompleted() }
        // The refusal message from the payment service goes to the same error dialog as the flow
        // failures.
        observeNavResult<String>(R.id.ticketBuyingFragment, "PAYMENT_SERVICE_FAILURE_KEY") { showPaymentError(it) }
        // The payment service's page hands back the order it authenticated (TicketBuyingFragmentLambda kinds 11 and 13)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("3DS_PURCHASE_ORDERNO_KEY")?.observe(viewLifecycleOwner) { orderNo ->
            if (!orderNo.isNullOrEmpty()) {
                // After the order number is read, it is replaced with an empty string, so a
                // redelivery to a new observer after view recreation does not start the purchase
                // again; the isNullOrEmpty check skips that empty value.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("3DS_PURCHASE_ORDERNO_KEY", "")
                // Continues the purchase with the authenticated order number.
                viewModel.startPurchase(orderNo)
            }
        }
    }

    /** The payment method row (TicketBuyingClickHandler kind 1): its registration when none is held, else its selection sheet with the held methods (CampaignListLambda's sheet call). */
    private fun onPaymentMethodClick() {
        // Decided by the method held at the moment of the tap, not by the last composed value.
        if (ticketBuyingViewModel.paymentMethodState.value == PaymentMethod.NONE) {
            // Opens registration without the bottom navigation bar and with an empty
            // payMeansCodes.
            findNavController().navigate(R.id.actionMyPageToPaymentInfoFragment, bundleOf("isNavigationBottomBar" to false, "payMeansCodes" to ""))
        } else {
            // No card state gives an empty list; the list becomes an array because the navigation
            // argument is an array.
            val payments = ticketBuyingViewModel.creditCardState.value?.toPaymentList().orEmpty()
            findNavController().navigate(ActionGlobalTicketBuyingPaymentBottomSheetDialog(payments.toTypedArray(), ""))
        }
    }

    /** Opens the payment service's screen of the nav_ticket graph (its 3-D Secure page or its payment check) for the order. */
    private fun openPaymentService(start: Int, startUrl: String, orderNo: String?) {
        // The start destination of nav_ticket is set on the controller's own graph before each
        // navigation, so the same graph opens at either screen. The change stays until the next
        // call sets it again.
        val graph = findNavController().graph.findNode(R.id.nav_ticket) as NavGraph
        graph.setStartDestination(start)
        // Both screens receive the service URL and the order number; the order number may be null.
        findNavController().navigate(R.id.nav_ticket, bundleOf("startUrl" to startUrl, "orderNo" to orderNo))
    }

    /**
     * Shared by dialogState, navigationState and the payment service's failure result. Each use
     * has the same title and OK button and passes "ticket_purchase_payment_error_close" to the
     * dialog helper.
     */
    private fun showPaymentError(message: String) {
        showCommonDialogForFragmentWithDefaults(
            this, getString(R.string.ticket_buying_payment_service_normal_error_title), message, getString(R.string.dialog_ok_button),
            null, null, "ticket_purchase_payment_error_close", 8 or 16,
        )
    }

    /** The completed screen of the purchase, with the ticket's completion message. */
    fun navigateToPaymentCompleted() {
        // Reached from four paths (both completion states and the service's success result). The
        // completion message and the main-map flag come from this screen's arguments.
        findNavController().navigate(
            ActionGlobalToCompleteFragment(PaymentCompletedType.COMPLETED_TICKET_DEFAULT, args.ticket.purchaseCompletedMessage, null, null, args.isFromMainMap),
        )
    }
}
