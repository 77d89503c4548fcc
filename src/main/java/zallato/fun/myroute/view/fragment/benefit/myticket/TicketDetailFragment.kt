package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ticket.ui.TicketDetailFragmentArgs2
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ticket detail screen (navigation node ticketDetailFragment). Its callers read its navigation
 * arguments; the view models they read (viewModel, detailViewModel, stateViewModel) and the
 * detail binding are other versions', so the screen waits on them for its content.
 */
@AndroidEntryPoint
class TicketDetailFragment : Fragment() {

    val args by navArgs<TicketDetailFragmentArgs2>()
}
