/*
 * Navigates a NavController to the given common web fragment action; every kind value leads to the
 * same navigate(action) call.
 */
package app.fragment2

import androidx.navigation.NavController
import app.navigation.args.ActionGlobalCommonWebFragment

class SafeNavigateAction(
    private val action: ActionGlobalCommonWebFragment,
    private val kind: Int
) : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        when (kind) {
            0 -> navController.navigate(action)
            1 -> navController.navigate(action)
            else -> navController.navigate(action)
        }
    }

}
