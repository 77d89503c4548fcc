// Maps the renamed navigation names of d8 (j0 NavOptions; d0_2 NavDirections is its Java file) onto the served androidx.navigation.
package d8

import androidx.navigation.NavOptions

/** NavOptions(singleTop, restoreState, popUpTo, popUpToInclusive, popUpToSaveState, enter, exit, popEnter, popExit) */
fun j0(
    singleTop: Boolean, restoreState: Boolean, popUpToId: Int, popUpToInclusive: Boolean, popUpToSaveState: Boolean,
    enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int,
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop).setRestoreState(restoreState).setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
    .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
    .build()
