package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import app.ticket.ui.TicketPurchaseHistoryBottomSheetDialogArgs
import app.ticket.ui.purchaseHistoryContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The purchase history sheet (navigation node ticketPurchaseHistoryBottomSheetDialog). Its content
 * reads the ticket image, title and purchase list from purchaseHistoryViewModel.value: the
 * navigation arguments; a purchase's tap opens its detail.
 */
class TicketPurchaseHistoryBottomSheetDialog : BottomSheetDialogFragment() {

    val purchaseHistoryViewModel = navArgs<TicketPurchaseHistoryBottomSheetDialogArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(purchaseHistoryContent(this@TicketPurchaseHistoryBottomSheetDialog))
        }
}
