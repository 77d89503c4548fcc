/*
 * Builds the global action to the spot article screen: each read of arguments makes a new Bundle
 * holding both ids and the parcelable.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalToSpotArticleFragment(
    val contentId: String?,
    val contentsProviderId: String?,
    val treasureInput: Parcelable?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_spotArticleFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("contentId", contentId)
        putString("contentsProviderId", contentsProviderId)
        // The parcelable is stored under velraTiaContentInfo, not under its own field name.
        putParcelable("velraTiaContentInfo", treasureInput)
    }
}
