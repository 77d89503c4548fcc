/*
 * Holds one memo entry's fields as nullable strings, including coordinates, distance, flags and
 * create and update datetimes. Only imageUrlList is a list, and its elements may also be null.
 */
package app.ticket2

data class MemoDetail(
    val collectionId: String?,
    val title: String?,
    val url: String?,
    val imageUrlList: List<String?>?,
    val note: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?,
    val placeId: String?,
    val favoriteFlg: String?,
    val address: String?,
    val tel: String?,
    val businessHour: String?,
    val facilityName: String?,
    val facilityUrl: String?,
    val createDatetime: String?,
    val updateDatetime: String?,
)
