/*
 * Shows a dialog that explains the payment check, built in Compose: a title, the content and a
 * description spaced 12dp apart, then a full-width button. The button hands this dialog to
 * ActionDispatcher with kind 20. The navigation arguments delegate is kept on the viewModel
 * property.
 */
package zallato.`fun`.myroute.feature.ticket.paymentlCheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.startup.ActionDispatcher
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import theme.bodyTextStyle
import theme.overlineStyle
import theme.subtitleText
import ticket.payment.TicketBuyingPaymentCheckDialogArgs

/**
 * The payment check dialog (navigation node ticketBuyingPaymentCheckDialog): it opens the payment
 * service's start URL for an order (app.startup.ActionDispatcher kind 20). viewModel is its
 * navigation arguments, the start URL and the order number.
 */
@AndroidEntryPoint
class TicketBuyingPaymentCheckDialog : DialogFragment() {

    /**
     * navArgs returns a Lazy, so this property holds the delegate, not the arguments, and readers
     * need .value. The arguments are parsed from the fragment's bundle on first access, and that
     * access throws if the fragment has no arguments.
     */
    val viewModel = navArgs<TicketBuyingPaymentCheckDialogArgs>()

    /** What PaymentCheckScreens draws: the title, the content and description, and the open-payment-service button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // No composition strategy is set, so the default one applies and disposes the
            // composition when the view is detached from its window.
            setContent {
                // The column has 24dp padding around it and a 12dp gap between each of its four
                // children.
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(stringResource(R.string.ticket_buying_payment_check_title), style = MaterialTheme.typography.subtitleText)
                    Text(stringResource(R.string.ticket_buying_payment_check_content), style = MaterialTheme.typography.bodyTextStyle)
                    Text(stringResource(R.string.ticket_buying_payment_check_descirption), style = MaterialTheme.typography.overlineStyle)
                    // Each tap creates a new ActionDispatcher for this dialog with kind 20 and
                    // invokes it at once.
                    Button(onClick = { ActionDispatcher(this@TicketBuyingPaymentCheckDialog, 20)() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.ticket_buying_payment_check_open_payment_service))
                    }
                }
            }
        }
}
