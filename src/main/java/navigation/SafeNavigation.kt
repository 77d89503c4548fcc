package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Navigates only while [destinationId] is the current destination, so that a second tap, or a result arriving after
 * the screen was left, navigates nowhere.
 */
fun Fragment.navigateSafely(destinationId: Int, navigate: (NavController) -> Unit) {
    val navController = findNavController()
    if (navController.currentDestination?.id == destinationId) navigate(navController)
}

/** Closes [destinationId] only while it is the current destination. */
fun Fragment.popBackStackSafely(destinationId: Int) = navigateSafely(destinationId) { it.popBackStack() }
