/*
 * Renders a purchase's detail from the view model's uiState under a fixed title bar whose back
 * button goes through the activity's back dispatcher. A Load action is sent to the caller on every
 * resume, and nothing below the bar is drawn until uiState.detail is present. The body scrolls and
 * lists the settlement's status, dates and method, every ticket kind's price, the optional total,
 * refund and cancel fee, then the benefit and option texts.
 */
package zallato.`fun`.myroute.feature.webConnect.purchaseHistoryDetails

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R
import purchasehistory.WCPurchaseHistoryDetailAction
import purchasehistory.WCPurchaseHistoryDetailViewModel

/**
 * The web-connect purchase's detail, loaded each time it is shown: the ticket and its company, the payment's status,
 * date, validity and method, each kind bought with its amount, the total, a refund or cancel fee, and the ticket's
 * benefits and options.
 */
@Composable
fun WCPurchaseHistoryDetailRoute(
    onHandleAction: (WCPurchaseHistoryDetailAction) -> Unit,
    viewModel: WCPurchaseHistoryDetailViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Null when no back dispatcher owner is provided; the bar's back tap then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Fires on each ON_RESUME, so coming back to the screen asks for the detail again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onHandleAction(WCPurchaseHistoryDetailAction.Load) }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.ma_purchase_detail),
            onLeftButtonClick = { backDispatcher?.onBackPressed() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        // Leaves the outer column right after the bar while detail is null, so an unloaded screen
        // shows only the title bar.
        val detail = state.detail ?: return@Column
        val settlement = detail.settlementInfo
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            detail.company?.name?.let { Text(it, style = TextStylesKt.captionStyle(null)) }
            Text(detail.name, style = TextStylesKt.subtitleStyle(null))
            Row(stringResource(R.string.ticket_purchase_history_detail_payment_status), settlement.status)
            Row(stringResource(R.string.ticket_purchase_history_detail_purchased_date_time), settlement.purchasedDateTime)
            Row(stringResource(R.string.ticket_purchase_history_detail_purchased_expire_time), settlement.expireLimitAt)
            // A missing purchase method still gets its label, with an empty value under it.
            Row(stringResource(R.string.ticket_purchase_history_detail_purchase_method), settlement.purchaseMethod.orEmpty())
            Text(stringResource(R.string.ticket_purchase_history_detail_purchase_content), Modifier.padding(top = 16.dp), style = TextStylesKt.subtitleStyle(null))
            // Every purchased ticket's kinds are flattened into one list, one row each; %,d groups
            // digits by the default locale, so a price of 12000 reads ¥12,000 where commas group.
            settlement.purchasedTicketInfoList.flatMap { it.ticketKindInfo }.forEach { Row(it.name, "¥%,d".format(it.price)) }
            // The total row appears only when the settlement flags it for display.
            if (settlement.totalAmountDisplay) {
                Row(stringResource(R.string.ticket_purchase_history_detail_total_amount), "¥%,d".format(settlement.totalAmount))
            }
            // A null refund or fee leaves its row out; a zero amount still shows as ¥0.
            settlement.refundAmount?.let { Row(stringResource(R.string.ticket_purchase_history_detail_refund_amount), "¥%,d".format(it)) }
            settlement.cancelFee?.let { Row(stringResource(R.string.ticket_purchase_history_detail_cancel_fee), "¥%,d".format(it)) }
            (detail.benefitsText + detail.optionList).forEach {
                // Benefit texts come first, then option texts, each as its own paragraph.
                Text(it, Modifier.padding(top = 8.dp), style = TextStylesKt.bodyStyle(null))
            }
        }
    }
}

/**
 * Despite its name this emits two stacked Texts, label over value, into the caller's Column; it is
 * not a horizontal layout.
 */
@Composable
private fun Row(label: String, value: String) {
    Text(label, Modifier.padding(top = 12.dp), style = TextStylesKt.captionStyle(null))
    Text(value, style = TextStylesKt.bodyStyle(null))
}
