/*
 * Navigation directions for the global empty-state action, carrying one boolean under the isEmpty
 * key.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalToEmptyState(val isEmpty: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_global_to_emptyState
    override val arguments: Bundle get() = Bundle().apply { putBoolean("isEmpty", isEmpty) }
}
