package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import zallato.`fun`.myroute.viewmodel.benefit.myticket.TicketSelectViewModel

/** The ticket selection sheet (navigation node ticketSelectBottomSheetDialog). */
@AndroidEntryPoint
class TicketSelectBottomSheetDialog : BottomSheetDialogFragment() {

    val viewModel by viewModels<TicketSelectViewModel>()
}
