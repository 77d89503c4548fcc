/*
 * Holds one destination of a station link; every field is nullable.
 */
package app.traffic

data class TrafficDestination(
    val id: String?,
    val name: String?,
    val direction: String?
)
