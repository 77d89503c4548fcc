package app.view.navigation

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`64`.NetworkErrorFragment

class NetworkErrorNavigator(@JvmField val fragment: NetworkErrorFragment, @JvmField val type: Int) :
    Function0<Unit> {
  override fun invoke() {
    when (type) {
      0 -> {
        val navController = fragment.findNavController()
        // isStartup picks between re-navigating to the screen behind and going back to it.
        if (fragment.args.isStartup) {
          // Reload the screen that failed, popping it inclusively
          val currentDestinationId = navController.previousBackStackEntry!!.destination.id
          navController.navigate(currentDestinationId, null,
              NavOptions.Builder().setPopUpTo(currentDestinationId, true).build())
        } else {
          navController.popBackStack()
        }
      }
      else -> {
        val navController = fragment.findNavController()
        // Any nonzero type opens the ticket screen in Default mode, with the other flags left at
        // their defaults.
        navController.navigate(ActionNetworkErrorToMyTicket(myTicketMode = MyTicketMode.Default))
      }
    }
  }
}
