/*
 * Navigation action to the memo detail screen that puts the id and the karte view title into a new
 * Bundle on every read of arguments.
 */
package app.mycollection

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionMyCollectionToMemoDetailFragment(
    val id: String,
    val karteViewTitle: String
) : NavDirections {
    override val actionId: Int = R.id.action_myCollection_to_memoDetailFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putString("id", this.id)
            // The Bundle key is snake_case while the property is camelCase, so the destination
            // must read "karte_view_title".
            __result.putString("karte_view_title", this.karteViewTitle)
            return __result
        }
}
