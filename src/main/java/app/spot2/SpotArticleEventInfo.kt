package app.spot2

/**
 * DETAIL EVENT情報
 *
 * @param name イベント名
 * @param period イベント期間
 * @param charge  イベント料金
 * @param site イベント場所
 * @param facilityName イベント施設名
 * @param url アクセス先URL
 * @param targetAge イベント対象者年齢
 */
data class SpotArticleEventInfo(
    val name: String?,
    val period: String?,
    val charge: String?,
    val site: String?,
    val facilityName: String?,
    val url: String?,
    val targetAge: String?,
)
