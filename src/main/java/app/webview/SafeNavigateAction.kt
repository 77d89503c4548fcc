/*
 * Navigates a NavController to directions. Index 0 adds default NavOptions from an empty builder,
 * and any other index uses the plain overload.
 */
package app.webview

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.navOptions

class SafeNavigateAction(private val directions: NavDirections, private val index: Int) : Function1<NavController, Unit> {
	override fun invoke(navController: NavController) {
		when (index) {
			0 -> {
				navController.navigate(directions, navOptions {  })
			}

			else -> {
				navController.navigate(directions)
			}
		}
	}
}
