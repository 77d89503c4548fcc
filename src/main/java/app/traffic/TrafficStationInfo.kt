/*
 * Describes a station link and its company, with a non-null destination list.
 */
package app.traffic

data class TrafficStationInfo(
    val linkId: String?,
    val linkName: String?,
    val companyId: String?,
    val companyName: String?,
    val destinations: List<TrafficDestination>,
)
