package payment.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ticket.detail.TicketHistoryViewModel

/**
 * The ticket usage history page of the history tabs (zallato/60/TicketHistoryFragment), beside
 * PaymentHistoryFragment: it shares the tabs' view model, as its sibling does.
 */
@AndroidEntryPoint
class TicketUsageHistoryFragment : Fragment() {
    val viewModel: TicketHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })
}
