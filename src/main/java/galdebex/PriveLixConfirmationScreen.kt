/*
 * A composable purchase confirmation screen, driven by the state that the view model's uiState
 * flow holds. On entry it fires two one-time actions. It leaves the screen when the state's action
 * becomes CloseAction. It draws a title bar above a scrolling column of details that ends in the
 * buy button, then a loading indicator and at most one dialog, chosen by the state's dialog.
 * Section and Row are this file's own private helpers; here Row means the label and value text
 * line, not Compose's layout Row.
 */
package galdebex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.galdebex.ui.ApiError
import app.galdebex.ui.CloseAction
import app.galdebex.ui.GaldeBexViewModel
import app.galdebex.ui.PaymentWarningDialog
import app.galdebex.ui.PurchaseAction
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R

/**
 * The commuter pass's purchase confirmation: the approved application's pass items and applicant's details, the
 * amount, the payment method that the payment service holds and the purchase (PurchaseAction: 0 loads the payment
 * method, 1 logs the screen, 2 buys, 3 dismisses the dialog, 4 closes).
 */
@Composable
fun PriveLixConfirmationScreen(viewModelAccessor: () -> GaldeBexViewModel) {
    // Called on every recomposition, so the screen works with whatever instance the accessor
    // returns at that time.
    val viewModel = viewModelAccessor()
    // Each new uiState value recomposes the screen, and reads of state through the delegate always
    // see the latest value.
    val state by viewModel.uiState.collectAsState()
    val view = LocalView.current
    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions; the two actions are invoked one after the other, load first, then log.
    LaunchedEffect(Unit) {
        PurchaseAction(viewModel, 0)()
        PurchaseAction(viewModel, 1)()
    }
    // Restarts each time state.action changes to a different value; only CloseAction pops the back
    // stack, through the nav controller found from the hosting view.
    LaunchedEffect(state.action) {
        if (state.action == CloseAction) view.findNavController().popBackStack()
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.ma_purchase_confirmation),
            onLeftButtonClick = PurchaseAction(viewModel, 4),
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        // The padding comes after verticalScroll, so it is inside the scrolled area and scrolls
        // with the content.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.ma_ticket_buying_caution_title), style = TextStylesKt.subtitleStyle(null))
            // A null or empty caution text adds nothing under the caution title.
            state.cautionText?.takeIf { it.isNotEmpty() }?.let { Text(it, style = TextStylesKt.bodyStyle(null)) }
            Section(stringResource(R.string.ma_common_purchase_details))
            Text(viewModel.galdeBexName, style = TextStylesKt.bodyStyle(null))
            // Each info item becomes one "label: value" line, in list order.
            state.galdeBexInfo.forEach { Row(it.label, it.value) }
            Section(stringResource(R.string.cp_user_info))
            state.userInfo.forEach { Row(it.label, it.value) }
            // The price is shown through toString, with no grouping or unit: 1200 shows as "1200".
            Row(stringResource(R.string.cp_info_price), state.price.toString())
            Section(stringResource(R.string.account_payment_method))
            // Null when paymentDto is absent or holds no selected payment.
            val payment = state.paymentDto?.selectedPayment
            // With no payment method, the prompt to set one appears in its place.
            Text(if (payment.isNullOrEmpty()) stringResource(R.string.setting_payment_info) else payment, style = TextStylesKt.bodyStyle(null))
            Spacer(Modifier.height(24.dp))
            // The buy button is enabled only when a payment method is present and isLoading is
            // false.
            AdBannerCard(
                onClick = PurchaseAction(viewModel, 2),
                text = stringResource(R.string.ticket_buying_confirm_text),
                modifier = Modifier.fillMaxWidth(),
                enabled = !payment.isNullOrEmpty() && !state.isLoading,
            )
        }
    }
    if (state.isLoading) LoadingIndicator()
    // A payment warning gets an OK button that only calls its own dismiss. An API error's Close
    // runs action 3 before the dialog's own dismiss. Any other value shows no dialog.
    when (val dialog = state.dialog) {
        is PaymentWarningDialog -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            title = { Text(dialog.title) },
            text = { Text(dialog.message) },
        )
        is ApiError -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(onClick = { PurchaseAction(viewModel, 3)(); dialog.onDismissRequest() }) { Text(stringResource(R.string.ma_common_close)) } },
            text = { Text(dialog.message) },
        )
        else -> Unit
    }
}

@Composable
private fun Section(title: String) {
    // Puts 16dp of space above each heading, so groups sit apart.
    Spacer(Modifier.height(16.dp))
    Text(title, style = TextStylesKt.subtitleStyle(null))
}

@Composable
private fun Row(label: String, value: String) {
    // One text line per pair: label "Price" with value "500" shows "Price: 500".
    Text("$label: $value", Modifier.padding(vertical = 4.dp), style = TextStylesKt.bodyStyle(null))
}
