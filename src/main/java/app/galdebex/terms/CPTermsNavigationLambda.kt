/*
 * Runs one of three navigation steps on a CPTermsFragment, chosen by kind. 0 passes
 * setupBatteryGuide to onDestinationReached for R.id.cpTermsFragment, 1 shows a dialog for that
 * destination, and any other value opens the login dialog.
 */
package app.galdebex.terms

import animation.CommonHelpers
import app.core2.findNavControllerIfAdded
import app.core2.onDestinationReached
import app.ui7.FragmentMessages
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.benefit.galdebex.terms.CPTermsFragment

class CPTermsNavigationLambda(private val fragment: CPTermsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.onDestinationReached(R.id.cpTermsFragment) { dest -> dest.setupBatteryGuide() }
            1 -> FragmentMessages.showDialog(fragment, R.id.cpTermsFragment)
            else -> {
                val navController = fragment.findNavControllerIfAdded()
                // A null controller ends the call without navigating or touching saved state.
                if (navController != null) {
                    val controllerImpl = navController.b
                    val current = controllerImpl.h()
                    // Navigation proceeds when h() returns null or current.e.a differs from
                    // R.id.login_only_dialog; on a match the lambda does nothing.
                    if (current == null || current.e.a != R.id.login_only_dialog) {
                        // Drop a pending auth result before opening the login dialog.
                        val previousEntry = controllerImpl.g()
                        if (previousEntry != null) {
                            val savedStateHandle = previousEntry.b()
                            if (savedStateHandle != null && savedStateHandle.a("authResult")) {
                                savedStateHandle.d("authResult")
                            }
                        }
                        CommonHelpers.navigateChecked(navController, "navController", R.id.nav_login_dialog, null)
                    }
                }
            }
        }
    }
}
