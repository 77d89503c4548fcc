package app.spot2

/**
 * HEADER
 *
 * @param title タイトル
 * @param updateDate 更新日時
 * @param sourceUrl ソースURL
 * @param sourceName ソース名
 * @param contentUrl コンテントURL
 * @param facilityName 施設名
 * @param address アドレス
 * @param rating 評価
 * @param eventUrl イベントURL
 */
data class SpotArticleHeader(
    val title: String?,
    val updateDate: String?,
    val sourceUrl: String?,
    val sourceName: String?,
    val contentUrl: String?,
    val facilityName: String?,
    val address: String?,
    val rating: String?,
    val eventUrl: String?,
)
