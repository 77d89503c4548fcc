/*
 * Holds a polyline's total distance and the PolyPoint entries that split it into sections; both
 * may be null.
 */
package app.route

data class Polyline(
    val totalDistance: Double?,
    val pointList: List<PolyPoint>?
)
