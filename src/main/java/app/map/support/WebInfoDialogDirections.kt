/*
 * Navigation directions from route search to the web info dialog, carrying url as a Bundle string
 * under the key "url". Equality and hashing use only url, so two instances with the same url are
 * equal.
 */
package app.map.support

import android.os.Bundle

import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

class WebInfoDialogDirections(val url: String) : NavDirections {
    override val actionId: Int
        get() = R.id.actionRouteSearchFragmentToWebInfoDialog

    /**
     * Each read builds a new Bundle, so a change to a returned Bundle does not affect later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebInfoDialogDirections) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRouteSearchFragmentToWebInfoDialog(url=${url})"
    }
}
