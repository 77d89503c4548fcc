package app.ticket2

data class ImageList(
    val imgUrl: String?,
    val imgCopyright: String?
)
