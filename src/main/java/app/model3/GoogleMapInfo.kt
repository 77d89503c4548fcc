/*
 * Immutable place record; coordinates are nullable strings rather than numbers.
 */
package app.model3

data class GoogleMapInfo(
    val myRouteTag: String?,
    val placeId: String?,
    val name: String?,
    val formattedAddress: String?,
    val lat: String?,
    val lng: String?,
    val photoUrl: String?
)
