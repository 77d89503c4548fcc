package app.ticket2

/**
 * メモ関連の情報
 */
data class MemoInfo(
    val collectionId: String?,
    val title: String?,
    val image1: String?,
    val note: String?,
    val placeId: String?,
    val lat: String?,
    val lng: String?,
    val facilityName: String?,
    val url: String?,
    val address: String?
)
