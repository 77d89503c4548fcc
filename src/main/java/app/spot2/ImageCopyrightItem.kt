package app.spot2

data class ImageCopyrightItem(
    val text: String,
) : ArticleItem()
