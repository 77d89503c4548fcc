/*
 * Holds place details as nullable strings, with latitude, longitude, rating and distance kept as
 * text rather than numbers.
 */
package app.ticket2

data class GoogleMapInfo4(
    val placeId: String?,
    val website: String?,
    val formattedPhoneNumber: String?,
    val weekdayText: String?,
    val rating: String?,
    val name: String?,
    val formattedAddress: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?
) {
    /**
     * Uses snake_case labels and the name GoogleMapInfo, so the output differs from the default
     * data class toString.
     */
    override fun toString(): String =
        "GoogleMapInfo(place_id=$placeId, website=$website, " +
            "formatted_phone_number=$formattedPhoneNumber, weekday_text=$weekdayText, " +
            "rating=$rating, name=$name, formatted_address=$formattedAddress, " +
            "lat=$lat, lng=$lng, distance=$distance)"
}
