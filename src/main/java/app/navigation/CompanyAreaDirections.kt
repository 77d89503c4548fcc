package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/**
 * Opens the commuter-pass purchase flow (benefit_commuter_pass_nav_graph, which starts at the route selection) for
 * a company of the area, under the names its route selection reads.
 */
data class CompanyAreaDirections(
    val companyCd: String,
    val companyName: String,
    val areaCodes: Array<String>,
) : NavDirections {
    override val actionId: Int get() = R.id.benefit_commuter_pass_nav_graph

    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("areaCodes", areaCodes)
            putString("companyCd", companyCd)
            putString("companyName", companyName)
        }
}
