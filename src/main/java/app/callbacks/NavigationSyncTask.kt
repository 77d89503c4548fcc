/*
 * Passes a Boolean flow value to the main activity: case 0 sets the secure flag for the current
 * destination, and other cases set nav item badges.
 */
package app.callbacks

import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.activity.MainActivity

class NavigationSyncTask(
    val activity: MainActivity,
    val caseId: Int
) {
    suspend fun run(value: Boolean) {
        when (caseId) {
            // Nothing happens while no destination is current.
            0 -> activity.navController.currentDestination?.id?.let { activity.updateSecureFlag(it, value) }
            1 -> activity.updateBadge(value, R.id.nav_benefit_graph)
            else -> activity.updateBadge(value, R.id.nav_my_page_graph)
        }
    }
}
