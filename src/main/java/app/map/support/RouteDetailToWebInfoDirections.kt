/*
 * Navigation action from route detail to the web info dialog; arguments builds a fresh Bundle on
 * every read, holding url under the key "url".
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class RouteDetailToWebInfoDirections(val url: String) : NavDirections {
    override val actionId: Int = R.id.actionRouteDetailFragmentToWebInfoDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

    override fun toString(): String = "ActionRouteDetailFragmentToWebInfoDialog(url=$url)"
}
