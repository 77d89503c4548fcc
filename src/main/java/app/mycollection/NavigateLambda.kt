/*
 * Navigates the given NavController with the stored main-map action; both kind branches make the
 * same navigate call, so kind does not change the outcome.
 */
package app.mycollection

import app.navigation.args.ActionGlobalToMainMapFragment
import kotlin.Unit

class NavigateLambda(val destination: ActionGlobalToMainMapFragment, val kind: Int) : (androidx.navigation.NavController) -> Unit {
    override operator fun invoke(navController: androidx.navigation.NavController) {
        when(kind) {
            0 -> {
                navController.navigate(destination)
            }
            else -> {
                navController.navigate(destination)
            }
        }
    }
}
