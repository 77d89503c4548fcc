/*
 * Holds a collection memo's title, image, note, place, coordinates, facility, link and address as
 * nullable strings.
 */
package app.mycollection.model

data class MemoInfo (
    val collectionId: String?,
    val title: String?,
    val image1: String?,
    val note: String?,
    val placeId: String?,
    val lat: String?,
    val lng: String?,
    val facilityName: String?,
    val url: String?,
    val address: String?,
)
