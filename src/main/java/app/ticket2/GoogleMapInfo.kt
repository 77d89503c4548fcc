/*
 * Holds one place's details with every field nullable, including latitude and longitude kept as
 * strings.
 */
package app.ticket2

data class GoogleMapInfo(
    val myRouteTag: String?,
    val placeId: String?,
    val name: String?,
    val formattedAddress: String?,
    val lat: String?,
    val lng: String?,
    val photoUrl: String?
) {
    /**
     * Uses the snake_case keys place_id and formatted_address, which differ from the property
     * names.
     */
    override fun toString(): String =
        "GoogleMapInfo(myRouteTag=$myRouteTag, place_id=$placeId, name=$name, " +
            "formatted_address=$formattedAddress, lat=$lat, lng=$lng, photoUrl=$photoUrl)"
}
