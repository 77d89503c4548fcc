/*
 * Wraps a MapSearchTop as a RouteResultBase entry, printed as Top(top=...).
 */
package app.route.search

import app.spot.MapSearchTop

data class TopSection(
    val top: MapSearchTop,
) : RouteResultBase() {
    override fun toString(): String = "Top(top=$top)"
}
