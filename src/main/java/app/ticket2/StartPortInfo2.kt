/*
 * Holds a port's id, name, coordinates, address, distance, hours, url and availability, all as
 * nullable strings.
 */
package app.ticket2

data class StartPortInfo2(
    val portId: String?,
    val name: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val distance: String?,
    val openingHours: String?,
    val url: String?,
    val available: String?,
)
