package zallato.`fun`.myroute.feature.ticket.ticketReceive

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ixsavan.TicketReceiveViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The screen that receives tickets moved from another device. Its content
 * (app/ixsavan/TicketReceiveChangeDeviceContent.java) waits on the merged dispatcher that handles
 * its events (app.about.compose.ActionSuspendLambda kind 28), outside the build.
 */
@AndroidEntryPoint
class TicketReceiveChangeDeviceFragment : Fragment() {

    val viewModel = viewModels<TicketReceiveViewModel>()
}
