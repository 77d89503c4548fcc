package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ticket.ui.TicketBuyingFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ticket purchase screen (navigation node ticketBuyingFragment). Its content
 * (TicketBuyingScreen) and its callers read a purchase view model that no file of this version
 * holds (zallato/37/TicketBuyingViewModel.kt is another version's), so the screen comes with its
 * navigation arguments only.
 */
@AndroidEntryPoint
class TicketBuyingFragment : Fragment() {

    private val args by navArgs<TicketBuyingFragmentArgs>()

    /** The ticket to buy, its type and the insurance and main-map flags. */
    fun screenArgs(): TicketBuyingFragmentArgs = args
}
