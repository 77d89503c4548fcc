/*
 * Logs the "select_otoku_facility_status" analytics event with two names: the chosen area's name
 * from the pair's first value and the selected category's name from its second.
 */
package app.benefit.ui

import app.analytics4.AnalyticsLogger
import app.region.Region
import ticket.Category2

class FacilitySelectionTracker(
    private val viewModel: BenefitDetailFragment
) {
    fun track(pair: Pair<Region.Area, Category2>) {
        val area = pair.first
        val selectedCategory = pair.second
        viewModel.viewModel
        AnalyticsLogger.logAreaEvent(
            "select_otoku_facility_status",
            area.getName(),
            selectedCategory.getName()
        )
    }
}
