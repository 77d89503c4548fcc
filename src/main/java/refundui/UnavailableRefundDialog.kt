package refundui

import androidx.compose.runtime.Composable
import app.core2.ClosedEvent
import app.ui8.ConfirmDialog
import pelviRa.GaldeBexAction
import pelviRa.OnRefundConfirmClick
import ticket.TicketPurchaseDetailRefundInfo

/**
 * The refund's confirmation as the ticket server words it: its title, text, the tickets it refunds (each holder's
 * label) and note; its confirm button refunds the holders' keys, its cancel button (or closing) keeps the purchase.
 */
@Composable
fun UnavailableRefundDialog(refundInfo: TicketPurchaseDetailRefundInfo, onAction: (GaldeBexAction) -> Unit) {
    val holders = refundInfo.holders.orEmpty()
    ConfirmDialog(
        onDismissRequest = { onAction(ClosedEvent) },
        confirmButtonText = refundInfo.confirmButton.text,
        onConfirmRequest = { onAction(OnRefundConfirmClick(holders.map { it.ownKey })) },
        title = refundInfo.title,
        message = (listOfNotNull(refundInfo.text) + holders.map { it.label } + listOfNotNull(refundInfo.note)).joinToString("\n"),
        dismissButtonText = refundInfo.cancelButton.text,
    )
}
