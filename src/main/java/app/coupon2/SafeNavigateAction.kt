/*
 * Wraps a NavDirections as a function that, given a NavController, navigates with that action.
 */
package app.coupon2

import androidx.navigation.NavController
import androidx.navigation.NavDirections

class SafeNavigateAction(val action: NavDirections, val type: Int) :
 Function1<NavController, Unit> {

    override fun invoke(navController: NavController) {
        navController.navigate(action)
    }
}
