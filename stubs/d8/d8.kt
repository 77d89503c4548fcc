// Maps the renamed navigation names of d8 (r_2 NavController, c0_2 NavDestination, e0_2 NavGraph, q0_2 NavType, a_2 ActionOnlyNavDirections, j0 NavOptions; d0_2 NavDirections is its Java file) onto the served androidx.navigation.
package d8

import androidx.navigation.NavOptions

typealias r_2 = androidx.navigation.NavController
typealias c0_2 = androidx.navigation.NavDestination
typealias e0_2 = androidx.navigation.NavGraph
typealias q0_2 = androidx.navigation.NavType<*>
typealias a_2 = androidx.navigation.ActionOnlyNavDirections

/** NavOptions(singleTop, restoreState, popUpTo, popUpToInclusive, popUpToSaveState, enter, exit, popEnter, popExit) */
fun j0(
    singleTop: Boolean, restoreState: Boolean, popUpToId: Int, popUpToInclusive: Boolean, popUpToSaveState: Boolean,
    enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int,
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop).setRestoreState(restoreState).setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
    .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
    .build()
