package app.myroute.spothistory

import app.search.MapSearchHistory

/**
 * The three actions of a search history row (app/map2/MarkerClickListener.kt's kinds 0, 1 and the rest).
 */
interface ItemActionListener {
    fun onSelect(item: MapSearchHistory)
    fun onRetry(item: MapSearchHistory)
    fun onDelete(item: MapSearchHistory)
}
