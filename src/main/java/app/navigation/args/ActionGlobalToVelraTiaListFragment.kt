/*
 * Builds the global action to the area list; each read of arguments makes a new Bundle holding the
 * area code as a string.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** The area list's argument, as `app.elviren.VelraTiaListFragmentArgs` reads it. */
data class ActionGlobalToVelraTiaListFragment(
    val areaCode: String?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_velraTiaListFragment
    override val arguments: Bundle get() = Bundle().apply {
        // A null area code still puts the key, with a null value.
        putString("areaCode", areaCode)
    }
}
