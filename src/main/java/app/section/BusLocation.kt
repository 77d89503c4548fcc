/*
 * A nullable stop count until arrival, paired with a nullable situation string.
 */
package app.section

data class BusLocation(
    val busStopsToArrival: Int?,
    val situation: String?
)
