package app.ticket2

/**
 * Keeps ten of the velraTiaContentInfo fields the query selects. Latitude, longitude and distance
 * stay strings, so callers must parse them before doing any arithmetic.
 */
data class VelraTiaContentInfo4 (
    val contentsProviderId: String?,                // 提供元ID
    val contentId: String?,                         // コンテンツID
    val title: String?,                             // タイトル
    val eventStartDate: String?,                    // イベント開始日
    val eventEndDate: String?,                      // イベント終了日
    val facilityName: String?,                      // 施設名
    val lat: String?,                               // 緯度
    val lng: String?,                               // 経度
    val picUrl1: String?,                           // 写真URL
    val distance: String?,                          // 距離
) {
    /**
     * Prints the label VelraTiaContentInfo, without the 4 suffix.
     */
    override fun toString(): String =
        "VelraTiaContentInfo(contentsProviderId=$contentsProviderId, contentId=$contentId, title=$title, " +
            "eventStartDate=$eventStartDate, eventEndDate=$eventEndDate, facilityName=$facilityName, " +
            "lat=$lat, lng=$lng, picUrl1=$picUrl1, distance=$distance)"
}
