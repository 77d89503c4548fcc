/*
 * Shows one row for each entry in the state of PaymentInfoViewModel and sends each tap either into
 * the view model or straight to navigation. Editing a card takes two steps: the row hands the card
 * to the view model, and the collector here navigates only when an EditCreditCardEvent arrives
 * carrying that card. Going back pops the screen.
 */
package zallato.`fun`.myroute.feature.paymentInfo

import account.payment.ui.ActionPaymentInfoToCreditCardInfoRegistration
import account.payment.ui.ActionPaymentInfoToToyotaWalletAuth
import account.payment.ui.EditCreditCardEvent
import account.payment.ui.Gmo
import account.payment.ui.PayPay
import account.payment.ui.PaymentInfoViewModel
import account.payment.ui.ToyotaWallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.click.singleClick
import app.ui3.ToolbarWithTitle
import jp.co.toyota.myroute.R
import theme.bodyTextStyle
import theme.overlineStyle
import theme.textSecondaryColor

/**
 * The payment info screen's content (PaymentInfoFragment): a row for each payment method that the payment service
 * offers (the view model's uiItems). A registered card's row opens it for editing (EditCreditCardEvent), an unlinked
 * card row the card registration, an unlinked wallet row the wallet's sign-in page; the bar's back button leaves the screen.
 */
@Composable
internal fun PaymentInfoScreen(viewModel: PaymentInfoViewModel) {
    // collectAsState without an initial value needs a StateFlow, so the first frame shows the
    // current items.
    val state by viewModel.uiState.collectAsState()
    val view = LocalView.current
    // Keyed on the view model, the collector starts once and stays alive while this composable is
    // shown. Events of any other type are ignored.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is EditCreditCardEvent) view.findNavController().navigate(ActionPaymentInfoToCreditCardInfoRegistration(event.creditCard))
        }
    }
    Column(Modifier.fillMaxSize()) {
        ToolbarWithTitle(stringResource(R.string.setting_payment_info), { view.findNavController().popBackStack() })
        // Rows follow the order of uiItems. An empty list leaves only the toolbar.
        state.uiItems.forEach { item ->
            when (item) {
                is Gmo -> PaymentMethodRow(item.title, if (item.isLinked) item.description else stringResource(R.string.account_payment_registration)) {
                    // A present card opens through the view model, so the edit screen appears only
                    // if an EditCreditCardEvent follows. A null card opens registration with no
                    // card.
                    val card = item.creditCard
                    if (card != null) viewModel.onCreditCardSelected(card)
                    else view.findNavController().navigate(ActionPaymentInfoToCreditCardInfoRegistration(null))
                }
                is PayPay -> PaymentMethodRow(item.title, null) {}
                is ToyotaWallet -> PaymentMethodRow(item.title, item.description) {
                    // A linked wallet's row does nothing on tap.
                    if (!item.isLinked) view.findNavController().navigate(ActionPaymentInfoToToyotaWalletAuth(item.url))
                }
            }
        }
    }
}

@Composable
private fun PaymentMethodRow(title: String, description: String?, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the padded area is part of the tap target.
    Column(Modifier.fillMaxWidth().singleClick(onClick = onClick).padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.bodyTextStyle)
        // A null description leaves the title alone, as for the item whose tap does nothing.
        description?.let { Text(it, style = MaterialTheme.typography.overlineStyle, color = MaterialTheme.colorScheme.textSecondaryColor) }
    }
}
