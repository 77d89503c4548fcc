/*
 * Builds the global action to the common web screen: the URL, an optional title and id, and three
 * flags, each under a key named after its property.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalCommonWebFragment(
    val urlToJump: String,
    val title: String?,
    val isAddMemoMenu: Boolean,
    val id: String?,
    val isTopAndBottomScrollEvent: Boolean,
    val isTicketFabButtonClick: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_global_commonWebFragment
    /**
     * Builds a fresh Bundle on each read, and a null title or id still goes in as a null entry
     * under its key.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("urlToJump", urlToJump)
        putString("title", title)
        putBoolean("isAddMemoMenu", isAddMemoMenu)
        putString("id", id)
        putBoolean("isTopAndBottomScrollEvent", isTopAndBottomScrollEvent)
        putBoolean("isTicketFabButtonClick", isTicketFabButtonClick)
    }
}
