package zallato.`fun`.myroute.feature.ticket.paymentlCheck

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ticket.payment.TicketBuyingPaymentCheckDialogArgs

/**
 * The payment check dialog (navigation node ticketBuyingPaymentCheckDialog): it opens the payment
 * service's start URL for an order (app.startup.ActionDispatcher kind 20). viewModel is its
 * navigation arguments, the start URL and the order number.
 */
@AndroidEntryPoint
class TicketBuyingPaymentCheckDialog : DialogFragment() {

    val viewModel = navArgs<TicketBuyingPaymentCheckDialogArgs>()
}
