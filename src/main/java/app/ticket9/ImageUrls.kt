package app.ticket9

/**
 * 画像URL
 * @param normal: 通常画像URL
 * @param thumbnail: サムネイルURL
 */
data class ImageUrls(
    val normal: String?,
    val thumbnail: String?,
)
