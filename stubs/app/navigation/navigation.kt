// app.navigation: androidx.navigation's controller, destinations, back stack entries, listener, directions and
// arguments under renamed names; d0_2 is NavDirections with b = arguments and c = actionId.
package app.navigation

import android.os.Bundle

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavigationGraph = androidx.navigation.NavGraph
typealias ScreenDestination = androidx.navigation.fragment.FragmentNavigator.Destination
typealias OnDestinationChangedListener = androidx.navigation.NavController.OnDestinationChangedListener
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
typealias NavDirections = androidx.navigation.NavDirections
typealias NavArgs = androidx.navigation.NavArgs

interface d0_2 : androidx.navigation.NavDirections {
    fun b(): Bundle
    fun c(): Int
    override val actionId: Int get() = c()
    override val arguments: Bundle get() = b()
}

/** The generated arguments classes implement it. */
typealias i_2 = androidx.navigation.NavArgs
typealias a_2 = androidx.navigation.NavDirections
typealias r_2 = androidx.navigation.NavController
typealias NavigationController = androidx.navigation.NavController
typealias AppNavController = androidx.navigation.NavController

/** navOptions { popUpTo(id) { ... } } receivers. */
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias NavOptionsDsl = androidx.navigation.NavOptionsBuilder
typealias NavOptionsBuilder2 = androidx.navigation.PopUpToBuilder
