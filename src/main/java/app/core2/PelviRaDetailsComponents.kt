/*
 * Draws the commuter pass payment's detail screen from RefundViewModel's state. DetailsScreen
 * collects the view model's state as Compose state and sends ClosedEvent on every resume. It hands
 * that state to DetailsScaffold, which draws the body, and to DialogContent, which draws the
 * dialog; both send the user's actions back through viewModel.onAction. DetailsScaffold shows a
 * loading indicator while loading and draws the scrolling detail only once the state holds a
 * detail.
 */
package app.core2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui3.ActionButton
import app.ui3.ToolbarWithTitle
import app.ui7.Lines
import app.ui8.LoadingIndicator
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import galdebex.CPDetailItem
import history.PurchaseSettlement
import history.PurchaseTicket
import jp.co.toyota.myroute.R
import pelviRa.GaldeBexAction
import pelviRa.PelviRaDetailsUiState
import pelviRa.RefundViewModel
import pelviRa.RepeatPurchaseTapped
import pelviRa.TeikiRefundTapped

/** The commuter pass payment's detail screen (PelviRaDetailsFragment's content) and its scaffold. */
object PelviRaDetailsComponents {

    /**
     * Reads the view model here and hands down only the state and the onAction callback, so the
     * scaffold and the dialog can be drawn from any PelviRaDetailsUiState without a view model.
     */
    @Composable
    fun DetailsScreen(
        onBackClick: () -> Unit,
        viewModel: RefundViewModel
    ) {
        val uiState by collectWithCurrentLifecycle(viewModel.state)
        // Runs on every ON_RESUME, the first one included, so ClosedEvent reaches the view model
        // each time the screen comes back to the front, not only once.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onAction(ClosedEvent)
        }
        DetailsScaffold(uiState, onBackClick, viewModel::onAction)
        // Drawn beside the scaffold from uiState.dialog, and its actions go to the same onAction
        // as the scaffold's buttons.
        DialogContent(uiState.dialog, viewModel::onAction)
    }

    /**
     * Under the title bar, whose back button leaves the screen: the purchase (the pass, its settlement and, once
     * refunded, the refund), the pass items and applicant's details of its application, the refund button as the ticket
     * server gives it, and the repeat purchase of a pass that can be bought again.
     */
    @Composable
    fun DetailsScaffold(
        uiState: PelviRaDetailsUiState,
        onBackClick: () -> Unit,
        onAction: (GaldeBexAction) -> Unit
    ) {
        Column(Modifier.fillMaxSize()) {
            ToolbarWithTitle(titleText = stringResource(R.string.ma_payment_history_details_of_ticket), onLeftButtonClick = onBackClick)
            // The indicator does not end the column: if a detail is already held while loading,
            // the detail is still drawn below the indicator.
            if (uiState.isLoading) LoadingIndicator()
            // With no detail yet, the column ends after the title bar and, while loading, the
            // indicator; nothing below this line is drawn.
            val detail = uiState.detail ?: return@Column
            // Only the detail scrolls; the title bar above it stays in place.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                PurchaseTicket(detail)
                Spacer(Modifier.height(16.dp))
                PurchaseSettlement(detail.settlementInfo, uiState.refundStatus)
                // Only the CPDetailItem entries of cpInfo are shown, each as "name: value", and
                // entries of any other type are dropped. For example, name "Fare" and value "500"
                // give the line "Fare: 500".
                Lines(stringResource(R.string.cp_pass_info), uiState.cpInfo.filterIsInstance<CPDetailItem>().map { "${it.name}: ${it.value}" })
                // Each applicant entry is shown as its toString text.
                Lines(stringResource(R.string.cp_user_info), uiState.userInfo.map { "$it" })
                Spacer(Modifier.height(16.dp))
                // The refund button appears only when the detail carries buttonDetail, which gives
                // the button's text and whether it is enabled; a tap sends TeikiRefundTapped.
                detail.buttonDetail?.let { button ->
                    ActionButton(onClick = { onAction(TeikiRefundTapped) }, text = button.text, modifier = Modifier.fillMaxWidth(), enabled = button.enable)
                }
                // The renew button has no enabled flag of its own: when it is shown it can always
                // be tapped, and a tap sends RepeatPurchaseTapped.
                if (uiState.isRecurringBuyVisible) {
                    ActionButton(onClick = { onAction(RepeatPurchaseTapped) }, text = stringResource(R.string.commuter_pass_renew_button), modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
