package app.callbacks

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as findFragmentNavController
import app.banner.EventCategory
import app.ui8.setNavResult
import zallato.`fun`.myroute.feature.eventlist.EventListBottomSheetDialog
import zallato.`fun`.myroute.feature.eventlist.EventListFragment

/**
 * The event filter's category callbacks (MultiLambda's kinds 5 and 6, moved): the sheet hands the tapped category
 * back to the event list and closes (5); the event list selects the category it gets back (6).
 */
class EventCategoryLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            5 -> {
                val dialog = this.target as EventListBottomSheetDialog
                dialog.setNavResult("MORE_EVENT_BOTTOM_SHEET_RESULT_KEY", p1 as EventCategory)
                findFragmentNavController(dialog).popBackStack()
            }
            else -> {
                val fragment = this.target as EventListFragment
                val categoryCd = (p1 as EventCategory).categoryCd
                // A category without a code leaves the current selection unchanged.
                if (categoryCd != null) {
                    fragment.viewModel.selectCategory(categoryCd)
                }
            }
        }
    }
}
