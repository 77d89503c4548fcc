package zallato.`fun`.myroute.feature.ticket.ticketReceive

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The screen that receives tickets moved from another device. Its view model and content
 * (app/ixsavan/TicketReceiveChangeDeviceContent.java) are another version's, outside the build.
 */
@AndroidEntryPoint
class TicketReceiveChangeDeviceFragment : Fragment()
