package app.model

// YoutubeItem用のデータクラス
data class YoutubeItem(
    val thumbnailUrl: String?,
    val videoUrl: String,
    val youtubeId: String
) : ArticleItem()
