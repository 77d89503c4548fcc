package app.spot2

/**
 * 画像
 *
 * @param url URL
 */
data class ImageItem(
    val url: String,
) : ArticleItem()
