/*
 * Describes one memo's place, contact and timestamp data, all nullable. As a data class, its
 * equality and copy cover all seventeen values.
 */
package app.outing.model

data class MemoDetail(
    val collectionId: String?,
    val title: String?,
    val url: String?,
    val imageUrlList: List<Any?>?,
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
    val updateDatetime: String?
)
