/*
 * Bundles three spot flags with an optional article, save info and a nullable list of recommended
 * articles.
 */
package app.model

import group.save.MyGroupSaveInfo

data class SpotArticle(
    val isRemoteData: Boolean,
    val isFavorite: Boolean,
    val isWentSpot: Boolean,
    val article: Article?,
    val saveInfo: MyGroupSaveInfo?,
    val recommends: List<Article>?,

    )
