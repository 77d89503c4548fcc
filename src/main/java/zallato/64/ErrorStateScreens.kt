package zallato.`64`

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import app.error.ui.NetworkErrorScreen
import app.error.ui.TicketInfoContent
import app.view.navigation.ActionSystemMaintenanceToMyTicket
import app.view.navigation.NetworkErrorFragmentArgs
import app.view.navigation.NetworkErrorNavigator
import app.view.navigation.SystemMaintenanceFragmentArgs
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * The maintenance screen's content: the server's title, message and end date, and the way to the tickets, which stay
 * usable during maintenance. The screen stays until the app is left (its back finishes the activity), so nothing here
 * dismisses it.
 */
@Composable
fun SystemMaintenanceScreen(args: SystemMaintenanceFragmentArgs, onDismiss: () -> Unit) {
    val view = LocalView.current
    TicketInfoContent(
        title = args.title.orEmpty(),
        message = args.message.orEmpty(),
        endDate = args.endDate.orEmpty(),
        onMyTicketClick = {
            view.findNavController().navigate(ActionSystemMaintenanceToMyTicket(myTicketMode = MyTicketMode.SystemMaintenanceMode))
        },
    )
}

/**
 * The network error screen's content: retry leaves the screen (at the start it reloads the screen that failed, through
 * the fragment's navigator), the my-ticket button opens the tickets.
 */
@Composable
fun NetworkErrorScreen(args: NetworkErrorFragmentArgs, onDismiss: () -> Unit) {
    val fragment = LocalView.current.findFragment<NetworkErrorFragment>()
    NetworkErrorScreen(
        hideMyTicketButton = false,
        onClickReTry = { if (args.isStartup) NetworkErrorNavigator(fragment, 0).invoke() else onDismiss() },
        onMyTicketClick = NetworkErrorNavigator(fragment, 1),
    )
}
