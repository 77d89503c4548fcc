/*
 * An ArticleItem variant carrying one image URL for an article body.
 */
package app.model

data class ImageItem(
    val url: String
) : ArticleItem() // 画像のURL
