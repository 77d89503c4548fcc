package history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import app.viewmodel.RefundViewModel
import jp.co.toyota.myroute.R
import java.text.DecimalFormat
import ticket.SettlementInfo
import ticket.TicketPurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

/**
 * The purchase detail screen's content (zallato/60/TicketPurchaseHistoryDetailFragment): under its title bar, whose back
 * button leaves the screen, the ticket the purchase was for (name, company, use types, benefits, options), its settlement
 * (status, in the warning colour while refunding or cancelled; purchase and expiry times, payment method, each kind's
 * count and amount, the total and, once refunded, the cancel fee and the refund amount) and the refund information as
 * the server gives it.
 */
class PurchaseHistoryContent(private val fragment: Fragment, private val navController: NavController) {

    @Composable
    fun draw(viewModel: RefundViewModel) {
        val state by viewModel.uiState.collectAsState()
        AppTheme {
            Column(Modifier.fillMaxSize()) {
                ToolbarWithTitle(titleText = stringResource(R.string.ma_purchase_detail), onLeftButtonClick = { navController.popBackStack() })
                val detail = state.detail ?: return@Column
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    PurchaseTicket(detail)
                    Spacer(Modifier.height(16.dp))
                    PurchaseSettlement(detail.settlementInfo, state.refundStatusType)
                    detail.refundInfo?.let { info ->
                        Spacer(Modifier.height(16.dp))
                        Text(info.title, style = MaterialTheme.typography.titleSmall)
                        info.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                        info.note?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
        }
    }
}

/** The ticket a purchase was for: its name, company, use types, benefits and options. */
@Composable
internal fun PurchaseTicket(detail: TicketPurchaseDetail) {
    Text(stringResource(R.string.ticket_purchase_history_detail_purchase_content), style = MaterialTheme.typography.labelLarge)
    Text(detail.name, style = MaterialTheme.typography.titleMedium)
    detail.company?.name?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    if (detail.useTypes.isNotEmpty()) Text(detail.useTypes.joinToString(" / "), style = MaterialTheme.typography.bodySmall)
    (detail.benefitsText + detail.optionList).forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
}

/**
 * A purchase's settlement: status (in the warning colour while refunding or cancelled), purchase and expiry times,
 * payment method, each kind's amount, the total and, once refunded, the cancel fee and the refund amount.
 */
@Composable
internal fun PurchaseSettlement(info: SettlementInfo, refundStatus: RefundStatusType) {
    val yen = stringResource(R.string.yen)
    val warning = refundStatus == RefundStatusType.REFUNDING || refundStatus == RefundStatusType.PAYMENT_CANCELLED
    Line(stringResource(R.string.ticket_purchase_history_detail_payment_status), info.status, if (warning) MaterialTheme.colorScheme.error else Color.Unspecified)
    Line(stringResource(R.string.ticket_purchase_history_detail_purchased_date_time), info.purchasedDateTime)
    Line(stringResource(R.string.ticket_purchase_history_detail_purchased_expire_time), info.expireLimitAt)
    Line(stringResource(R.string.ticket_purchase_history_detail_purchase_method), info.purchaseMethod.orEmpty())
    info.purchasedTicketInfoList.flatMap { it.ticketKindInfo }.forEach { Line(it.name, "${AMOUNT.format(it.price)}$yen") }
    if (info.totalAmountDisplay) Line(stringResource(R.string.ticket_purchase_history_detail_total_amount), "${AMOUNT.format(info.totalAmount)}$yen", bold = true)
    if (refundStatus == RefundStatusType.REFUNDED) {
        info.cancelFee?.let { fee ->
            val text = if (fee > 0) "-${AMOUNT.format(fee)}$yen" else "0$yen"
            Line(stringResource(R.string.ticket_purchase_history_detail_cancel_fee), text, if (fee > 0) MaterialTheme.colorScheme.error else Color.Unspecified)
        }
        info.refundAmount?.let { Line(stringResource(R.string.ticket_purchase_history_detail_refund_amount), "${AMOUNT.format(it)}$yen", bold = true) }
    }
}

@Composable
private fun Line(label: String, value: String, color: Color = Color.Unspecified, bold: Boolean = false) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, color = color, fontWeight = if (bold) FontWeight.Bold else null, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Whole amounts grouped by thousands (1234567 is 1,234,567). */
private val AMOUNT = DecimalFormat("###,###")
