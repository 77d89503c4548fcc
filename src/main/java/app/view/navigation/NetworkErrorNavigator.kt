package app.view.navigation

import app.navigation.j0
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`64`.NetworkErrorFragment
import navigation.NavControllers

class NetworkErrorNavigator(@JvmField val fragment: NetworkErrorFragment, @JvmField val type: Int) :
    Function0<Unit> {
  override fun invoke() {
    when (type) {
      0 -> {
        val navController = NavControllers.find(fragment)
        // isStartup picks between re-navigating to the current destination and calling n().
        if ((fragment.args.value as NetworkErrorFragmentArgs).isStartup) {
          // Reload the current destination, popping it inclusively
          val currentDestinationId = navController.b.i().L.e
          navController.i(currentDestinationId, null,
              j0(false, false, currentDestinationId, true, false, -1, -1, -1, -1))
        } else {
          navController.n()
        }
      }
      else -> {
        val navController = NavControllers.find(fragment)
        // Any nonzero type opens the ticket screen in Default mode, with the other flags left at
        // their defaults.
        navController.j(ActionNetworkErrorToMyTicket(myTicketMode = MyTicketMode.Default))
      }
    }
  }
}
