/*
 * Holds one article's data: a header, two image lists, a body of mixed ArticleItem entries, and an
 * optional place.
 */
package app.model

import app.rank.Favoritable
import app.rank.Favoritable2
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * isFavorite is the only var, overriding the member that both implemented interfaces declare, so
 * it can change after construction.
 */
data class Article(
    val header: Header,
    val picList: List<ImageItem>,
    val imageList: List<ImageList>,
    val body: List<ArticleItem>, // ← ArticleItemの共通リスト
    val title: String,
    val bodyText: String?, //ここは本文のテキスト
    val spot: PlaceInfo?,
    val sourceName: String,
    val myRouteTag: List<String>,
    val spotEventInfo: SpotEventInfo,
    val contentId: String?,
    val contentsProviderId: String?,

    override var isFavorite: Boolean

) : Favoritable2, Favoritable
