package zallato.`fun`.myroute.view.fragment.benefit.completed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.ui3.ActionButton
import jp.co.toyota.myroute.R
import payment.completed.PaymentCompletedViewModel
import theme.bodyTextStyle
import theme.headingText
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

/**
 * The payment completed screen's content (PaymentCompletedFragment): the completion title of its type (a reservation
 * or a purchase), the purchase's completion message or the default one, the button to the user's tickets
 * (actionGlobalToMyTicketFragment) and the close button, which leaves the screen as its back press does.
 */
@Composable
fun PaymentCompletedComposable(onClose: () -> Unit) {
    val arguments = viewModel<PaymentCompletedViewModel>().arguments
    val view = LocalView.current
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(40.dp))
        Text(
            stringResource(
                if (arguments.completeType == PaymentCompletedType.COMPLETED_RESERVE) R.string.purchases_complete_reserve_contents_title
                else R.string.purchases_complete_ticket_contents_title,
            ),
            style = MaterialTheme.typography.headingText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            arguments.purchaseCompletedMessage.takeUnless { it.isNullOrEmpty() } ?: stringResource(R.string.purchases_complete_ticket_contents_ticket_default_msg),
            style = MaterialTheme.typography.bodyTextStyle,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
        ActionButton(
            onClick = { view.findNavController().navigate(R.id.actionGlobalToMyTicketFragment) },
            text = stringResource(
                if (arguments.completeType == PaymentCompletedType.COMPLETED_RESERVE) R.string.purchases_complete_reserve_check
                else R.string.purchases_complete_ticket_check,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        ActionButton(onClick = onClose, text = stringResource(R.string.purchases_complete_close), modifier = Modifier.fillMaxWidth())
    }
}

/** The screen's ad slot: the app shows no ads (the ads SDK is a stand-in), so it stays empty. */
@Composable
fun AdViewContent() = Unit
