package app.spot2

/**
 * 動画
 *
 * @param thumbnailUrl サムネイルURL
 * @param videoUrl URL
 */
data class VideoItem(
    val thumbnailUrl: String?,
    val videoUrl: String,
) : ArticleItem()
