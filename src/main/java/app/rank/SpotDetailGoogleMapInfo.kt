/*
 * Carries place details as nullable strings, including coordinates and distance, without any
 * parsing or checks.
 */
package app.rank

data class SpotDetailGoogleMapInfo(
    val placeId: String?,
    val website: String?,
    val formattedPhoneNumber: String?,
    val weekdayText: String?,
    val rating: String?,
    val name: String?,
    val formattedAddress: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?,
)
