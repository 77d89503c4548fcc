package app.qrticket

import androidx.navigation.NavController
import pelviRa.ActionToPriveLixSettings

/**
 * A navigation that the commuter pass payment's detail hands to its fragment's onDestinationReached; its kind 3 opens
 * the purchase settings of the pass ([first] its pass code, [second] its application id) for a repeat purchase.
 */
class OnRedirectToSms(private val first: String, private val second: String, private val kind: Int) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(ActionToPriveLixSettings(first, second))
    }
}
