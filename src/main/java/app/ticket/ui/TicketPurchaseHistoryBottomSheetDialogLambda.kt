/*
 * Supplies the Compose content of the purchase-history bottom sheet and the callback run when a
 * purchase row is tapped. The callback opens that purchase's detail screen and writes a debug log
 * line.
 */
package app.ticket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import app.navigation.args.ActionGlobalToTicketPurchaseHistoryDetailFragment
import app.ui8.AppTheme
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketPurchaseHistoryBottomSheetDialog
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import timber.log.Timber

// Content of the dialog's ComposeView: the purchase detail list inside the app theme
fun purchaseHistoryContent(dialog: TicketPurchaseHistoryBottomSheetDialog): @Composable () -> Unit = {
    AppTheme {
        // The image, title and list are read from purchaseHistoryViewModel.value when the content
        // composes, with the array copied into a List. remember(dialog) keeps one callback
        // instance across recompositions for the same dialog.
        PurchaseDetailList(lifecycleOwner =null,
                    dialog.purchaseHistoryViewModel.value.myTicketImage,
                    dialog.purchaseHistoryViewModel.value.myTicketTitle,
                    dialog.purchaseHistoryViewModel.value.purchaseDetailList.toList(), remember(dialog) { TicketPurchaseHistoryBottomSheetDialogLambda(dialog) })
    }
}

// Opens the detail of the tapped purchase and logs the tap
class TicketPurchaseHistoryBottomSheetDialogLambda(
    private val dialog: TicketPurchaseHistoryBottomSheetDialog
): (String, RefundStatusType) -> Unit {
    override fun invoke(receiptNo: String, refundType: RefundStatusType) {
        val args = ActionGlobalToTicketPurchaseHistoryDetailFragment(receiptNo, refundType)
        dialog.findNavController().navigate(args)
        val eventName = "tap_myticket_history_bottom_sheet"
        val value = mapOf("receipt_no" to receiptNo)
        // For receiptNo R1, this logs tap_myticket_history_bottom_sheet: {receipt_no=R1}. It runs
        // after navigate, so nothing is logged if navigate throws.
        Timber.d("$eventName: $value")
    }
}
