package navaction

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** A navigation that a safe navigation runs on the controller once the given destination is current. */
class NavigateAction(private val directions: NavDirections, private val kind: Int) : (NavController) -> Unit {
    override fun invoke(navController: NavController) = navController.navigate(directions)
}
