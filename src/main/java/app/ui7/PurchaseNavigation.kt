/*
 * Flags the purchase as ended for the screen under the latest route selection entry.
 */
package app.ui7

import androidx.navigation.NavController
import jp.co.toyota.myroute.R

fun notifyPurchaseEnded(navController: NavController) {
    val backStack = navController.currentBackStack.value
    val lastRouteSelectionIndex =
            backStack.indexOfLast { entry -> entry.destination.id == R.id.cpRouteSelectionFragment }

    // A result of -1 (no such entry) or 0 (nothing below it) sets nothing.
    if (lastRouteSelectionIndex > 0) {
        backStack[lastRouteSelectionIndex - 1].savedStateHandle.set(
                "KEY_CP_PURCHASE_APPLICATION_ENDED",
                true
        )
    }
}
