/*
 * Navigation directions that carry a route's galdeBexCd, company name and route name as string
 * arguments. The arguments getter builds a fresh Bundle on every read, under keys that match the
 * parameter names.
 */
package app.route3

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

public data class ActionRouteSelectionToCPTermsFragment(
    private val galdeBexCd: String,
    private val companyName: String,
    private val routeName: String
) : NavDirections {
    /**
     * Fixed action id that the navigation graph resolves to the destination, together with
     * arguments.
     */
    override public val actionId: Int
        get() = R.id.actionRouteSelectionToCPTermsFragment

    override public val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            result.putString("galdeBexCd", this.galdeBexCd)
            result.putString("companyName", this.companyName)
            result.putString("routeName", this.routeName)
            return result
        }
}
