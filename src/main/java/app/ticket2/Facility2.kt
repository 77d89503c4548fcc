/*
 * Holds a facility entry: collection id, title, url, five image slots, note, place id,
 * coordinates, address, phone, hours, delete flag and timestamps. Every field is a nullable
 * string.
 */
package app.ticket2

data class Facility2(
    val collectionId: String?,
    val title: String?,
    val url: String?,
    val image1: String?,
    val image2: String?,
    val image3: String?,
    val image4: String?,
    val image5: String?,
    val note: String?,
    val placeId: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val tel: String?,
    val businessHour: String?,
    val facilityUrl: String?,
    val deleteFlg: String?,
    val createDatetime: String?,
    val updateDatetime: String?,
    val facilityName: String?,
)
