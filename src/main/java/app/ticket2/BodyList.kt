package app.ticket2

/**
 * Text, image and video parts are all nullable, in any combination.
 */
data class BodyList(
        val text: String?,
        val imgUrl: String?,
        val imgCopyright: String?,
        val videoUrl: String?,
        val videoImageUrl: String?
)
