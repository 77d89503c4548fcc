package app.spot2

/**
 * テキスト
 *
 * @param text テキスト
 */
data class TextItem(
    val text: String,
) : ArticleItem()
