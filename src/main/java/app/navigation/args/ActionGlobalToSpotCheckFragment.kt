/*
 * Builds the global action to the spot check screen: each read of arguments makes a new Bundle
 * holding the items as a parcelable array and the optional title.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem

/** The spot check screen's arguments, as `app.fragment2.SpotCheckFragmentArgs` reads them. */
data class ActionGlobalToSpotCheckFragment(
    val dalvoNiaData: Array<DalvoNiaItem>,
    val spotTitle: String?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_spotCheckFragment
    override val arguments: Bundle get() = Bundle().apply {
        putParcelableArray("dalvoNiaData", dalvoNiaData)
        // A null title still puts the spotTitle key, with a null value.
        putString("spotTitle", spotTitle)
    }
}
