package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ticket.ui.TicketBuyingFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import ticket.detail.TicketSelectViewModel

/**
 * The ticket purchase screen (navigation node ticketBuyingFragment), with its navigation arguments
 * and its purchase view model (SwitchingProvider case 118). Its content (TicketBuyingScreen) and
 * its click handlers read another version's members of the view model
 * (zallato/37/TicketBuyingViewModel.kt), so they wait.
 */
@AndroidEntryPoint
class TicketBuyingFragment : Fragment() {

    private val args by navArgs<TicketBuyingFragmentArgs>()

    internal val ticketBuyingViewModel by viewModels<TicketSelectViewModel>()

    /** The ticket to buy, its type and the insurance and main-map flags. */
    fun screenArgs(): TicketBuyingFragmentArgs = args
}
