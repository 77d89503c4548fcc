package app.ticket.nav

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * A ticket screen's navigation step, run by onDestinationReached once the screen is the current
 * destination: it navigates to [directions] (kind 15: the payment check dialog to the payment
 * service opening).
 */
class TicketNavigation(private val directions: NavDirections, private val kind: Int) : (NavController) -> Any? {
    override fun invoke(navController: NavController): Any? {
        navController.navigate(directions)
        return Unit
    }
}
