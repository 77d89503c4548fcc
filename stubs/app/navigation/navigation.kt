// app.navigation: androidx.navigation's controller, destinations, back stack entries, listener and action-only
// directions under renamed names.
package app.navigation

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavigationGraph = androidx.navigation.NavGraph
typealias ScreenDestination = androidx.navigation.fragment.FragmentNavigator.Destination
typealias OnDestinationChangedListener = androidx.navigation.NavController.OnDestinationChangedListener
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
