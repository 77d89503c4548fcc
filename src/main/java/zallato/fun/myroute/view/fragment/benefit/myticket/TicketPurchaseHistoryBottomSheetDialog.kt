package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.navigation.fragment.navArgs
import app.ticket.ui.TicketPurchaseHistoryBottomSheetDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The purchase history sheet (navigation node ticketPurchaseHistoryBottomSheetDialog). Its content
 * reads the ticket image, title and purchase list from purchaseHistoryViewModel.value: the
 * navigation arguments.
 */
class TicketPurchaseHistoryBottomSheetDialog : BottomSheetDialogFragment() {

    val purchaseHistoryViewModel = navArgs<TicketPurchaseHistoryBottomSheetDialogArgs>()
}
