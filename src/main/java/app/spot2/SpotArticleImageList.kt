package app.spot2

/**
 * IMAGE LIST
 *
 * @param imgUrl 画像URL
 * @param imgCopyright コピーrライト
 */
data class SpotArticleImageList(
    val imgUrl: String?,
    val imgCopyright: String?,
)
