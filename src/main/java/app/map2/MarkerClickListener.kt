/*
 * Handles a click on a search-history row: it first reports the click through AppContextHolder,
 * then sends the entry to the listener's select, retry or delete callback, depending on kind.
 */
package app.map2

import android.view.View
import app.search.MapSearchHistory
import app.ui7.AppContextHolder

class MarkerClickListener(
    val spot: MapSearchHistory?,
    val host: SearchHistoryAdapter,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        AppContextHolder.onSpotClick(spot, host, v)
        // A null spot still reports the click but calls no listener; any kind other than 0 or 1
        // means delete.
        spot?.let {
            when (kind) {
                0 -> host.listener?.onSelect(it)
                1 -> host.listener?.onRetry(it)
                else -> host.listener?.onDelete(it)
            }
        }
    }
}
