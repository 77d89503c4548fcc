/*
 * Wraps a MapSearchTop as a SearchDestination case that carries that value.
 */
package app.route.search

import app.spot.MapSearchTop

data class Top(val top: MapSearchTop) : SearchDestination()
