/*
 * Holds all the spots found together with the traffic spots, which may be null.
 */
package app.route.search

import app.map2.MapPinItem

data class SearchResults(
    val allSpotList: List<MapPinItem>,
    val trafficSpotList: List<MapPinItem>?,
) : RouteOptionBase()
