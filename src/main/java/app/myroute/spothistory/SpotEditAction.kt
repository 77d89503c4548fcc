/*
 * Wraps one spot-history action as a no-argument function object, with variant choosing the branch
 * when invoked. Variant 0 logs an edit-tap analytics event. It then navigates by
 * action_MainMapFragment_to_MySpotFragment when logged in, or otherwise opens the login dialog
 * after clearing a stale authResult. Any other variant calls onSpotSelected(null) on the fragment.
 * Each branch reaches the fragment by casting callback to AltaRixSearchCallback, and a null
 * callback makes invoke do nothing.
 */
package app.myroute.spothistory

import app.screen.AnalyticsEvent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchCallback
import app.prefs.AppPrefs
import app.compose.search.GeneralUtils

/**
 * Implementing () -> Unit lets an instance be passed straight to a click handler, with callback
 * and variant fixed when it is constructed.
 */
class SpotEditAction(
    val callback: ConfirmationAction?,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (callback != null) {
                    // Throws ClassCastException if callback is not a AltaRixSearchCallback.
                    val fragment = (callback as AltaRixSearchCallback).fragment
                    // The analytics client and viewId are both read from the same fragment, so the
                    // event carries the fragment's current navigation arguments.
                    val karteClient = fragment.getKarteClient()
                    val viewId = fragment.getNavArgs().viewId
                    karteClient.track(
                        AnalyticsEvent.TAP_LOCATION_SEARCH_MYSPOT_EDIT,
                        mapOf(Pair("view_id", viewId))
                    )

                    if (AppPrefs.isLoggedIn()) {
                        val action = ActionOnlyNavDirections(R.id.action_MainMapFragment_to_MySpotFragment)
                        fragment.findNavController().navigate(action)
                    } else {
                        val navController = fragment.findNavController()
                        val currentDestination = navController.currentDestination

                        // Opens the login dialog only when it is not already the current
                        // destination, so repeated taps add no second copy. A null current
                        // destination still counts as not showing it.
                        if (currentDestination == null || currentDestination.id != R.id.login_only_dialog) {
                            val prevEntry = navController.previousBackStackEntry
                            val savedStateHandle = prevEntry?.savedStateHandle
                            // Removes any authResult left on the previous back stack entry, so an
                            // earlier attempt's value is no longer present when the dialog opens.
                            if (savedStateHandle != null && savedStateHandle.contains("authResult")) {
                                savedStateHandle.remove<Any>("authResult")
                            }
                            GeneralUtils.sendResultToReceiver(
                                navController,
                                "navController",
                                R.id.nav_login_dialog,
                                null
                            )
                        }
                    }
                }
            }
            else -> {
                // Every variant other than 0, negative values included, lands here and calls
                // onSpotSelected(null).
                if (callback != null) {
                    (callback as AltaRixSearchCallback).fragment.onSpotSelected(null)
                }
            }
        }
    }
}
