/*
 * Draws the waiting screen from the fragment's view model state: a title and text, then a spinner
 * or a retry button, with a confirm dialog on top when the state holds an error.
 */
package payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.ui8.ConfirmDialog
import jp.co.toyota.myroute.R
import theme.bodyTextStyle
import theme.subtitleText
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningActionCollector
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningFragment
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.TermsArgs

/**
 * The payment service waiting screen's content (PaymentServiceOpeningFragment): while the payment service's page is
 * open elsewhere, it asks the user to finish paying there and offers the payment check; the check's outcome is handed
 * to the screen (PaymentServiceOpeningActionCollector) and its dialogs show here.
 */
@Composable
fun PaymentServiceOpeningContent() {
    // findFragment walks the view tree to the hosting fragment and throws if it is not a
    // PaymentServiceOpeningFragment.
    val fragment = LocalView.current.findFragment<PaymentServiceOpeningFragment>()
    // Each new state from the StateFlow recomposes everything below.
    val state by fragment.viewModel.uiStateFlow.collectAsState()
    // Keyed on passArgs, so only a change there cancels the collector and restarts it with the
    // current state; other changes leave it running on the state it started with.
    LaunchedEffect(state.passArgs) { PaymentServiceOpeningActionCollector(fragment, state)(this) }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.ticket_buying_payment_check_title), style = MaterialTheme.typography.subtitleText)
        Text(stringResource(R.string.ticket_buying_payment_check_content), style = MaterialTheme.typography.bodyTextStyle)
        // While termsArgs is Loading, the button is hidden, so onClickPaymentCheck cannot fire
        // again.
        if (state.termsArgs == TermsArgs.Loading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = state.onClickPaymentCheck, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.ticket_buying_payment_service_check_retry))
            }
        }
    }
    // Any termsArgs other than the two error kinds, Loading included, shows no dialog. In both
    // dialogs, confirming and dismissing call the same close callback, and ErrorWithClose uses the
    // generic error title.
    when (val dialog = state.termsArgs) {
        is TermsArgs.ErrorDialog -> ConfirmDialog(
            onDismissRequest = dialog.onClose, confirmButtonText = stringResource(R.string.dialog_ok_button),
            onConfirmRequest = dialog.onClose, title = dialog.title, message = dialog.message,
        )
        is TermsArgs.ErrorWithClose -> ConfirmDialog(
            onDismissRequest = dialog.closeDialog, confirmButtonText = stringResource(R.string.dialog_ok_button),
            onConfirmRequest = dialog.closeDialog, title = stringResource(R.string.ticket_buying_payment_service_normal_error_title),
            message = dialog.message,
        )
        else -> Unit
    }
}
