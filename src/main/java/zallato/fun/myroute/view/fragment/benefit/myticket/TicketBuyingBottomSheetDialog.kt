/*
 * Shows the campaign list for ticket buying in a bottom sheet drawn with Compose. The sheet opens
 * collapsed each time it is shown.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ticket.ui.TicketBuyingBottomSheetDialogArgs
import app.sheet.OverlayBottomSheet

class TicketBuyingBottomSheetDialog : OverlayBottomSheet() {
    private val args by navArgs<TicketBuyingBottomSheetDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The dialog already exists when onCreateView runs, so this listener is attached before
        // the sheet shows. A dialog that is not a BottomSheetDialog is left as it is.
        dialog?.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // A null campaign list becomes an empty one, so the content always receives a list.
        val claimList = args.campaignList.campaigns ?: listOf()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TicketBottomSheetContent(
                    claimList = claimList,
                    fragment = this@TicketBuyingBottomSheetDialog
                )
            }
        }
    }
}
