package app.spot2

/**
 * @param isFavorite 已收藏
 * @param isWentSpot 去过
 * @param article 文章详细
 * @param saveInfo 收藏情報
 * @param recommends おすすめ
 */
data class SpotArticle(
    val isFavorite: Boolean,
    val isWentSpot: Boolean,
    val article: SpotArticleDetail?,
    val saveInfo: SaveInfo?,
    val recommends: List<Any>,
)
