/*
 * Handles a click on a map pin in the bottom sheet, and kind, fixed at construction, chooses the
 * action. Each branch first passes the fragment, the pin and the clicked view to
 * AppContextHolder.record, then calls into the fragment: selectSpot with the pin's data and
 * category ID, or navigateToPlace with the whole pin.
 */
package app.map.support

import android.view.View
import app.analytics4.AnalyticsLogger
import app.route.search.MapPinInfo
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

class MapSheetClickHandler(
    private val fragment: MainMapBottomSheetFragment,
    private val item: MapPinInfo,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Kind 0 and any unlisted kind select the spot and log the check. Kinds 1 to 3 navigate.
        // Kind 4 selects and logs nothing.
        when (kind) {
            0 -> {
                AppContextHolder.record(arrayOf(fragment, item, view))
                fragment.selectSpot(item.data, item.categoryId)
                // Logging comes after selectSpot, so an exception there skips the log.
                AnalyticsLogger.logMapSpotCheck(item)
            }
            1 -> {
                AppContextHolder.record(arrayOf(fragment, item, view))
                // Kinds 1, 2 and 3 run identical code, so they behave the same.
                fragment.navigateToPlace(item)
            }
            2 -> {
                AppContextHolder.record(arrayOf(fragment, item, view))
                fragment.navigateToPlace(item)
            }
            3 -> {
                AppContextHolder.record(arrayOf(fragment, item, view))
                fragment.navigateToPlace(item)
            }
            4 -> {
                AppContextHolder.record(arrayOf(fragment, item, view))
                fragment.selectSpot(item.data, item.categoryId)
            }
            else -> {
                AppContextHolder.record(arrayOf(fragment, item, view))
                fragment.selectSpot(item.data, item.categoryId)
                AnalyticsLogger.logMapSpotCheck(item)
            }
        }
    }
}
