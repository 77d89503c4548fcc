package app.model

data class ImageList(
    val imgUrl: String?,
    val imgCopyright: String?
)
