package app.model

data class ImageCopyrightItem(
    val text: String
) : ArticleItem() // 著作権テキスト
