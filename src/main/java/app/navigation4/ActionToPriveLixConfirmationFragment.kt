/*
 * Navigation action with a fixed action id that packs an application id and name into a Bundle
 * under "applicationId" and "galdeBexName", the keys the detail arguments are read back from.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionToPriveLixConfirmationFragment(
    val applicationId: String,
    val galdeBexName: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToPriveLixConfirmationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("applicationId", applicationId)
            putString("galdeBexName", galdeBexName)
        }
}
