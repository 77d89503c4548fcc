/*
 * Collects spot detail data with a favorite flag; recommends is a non-null ArrayList here, unlike
 * the nullable List in SpotArticle.
 */
package app.model

import app.rank.SpotDetailGoogleMapInfo
import group.save.MyGroupSaveInfo

data class SpotDetailArticle(

    val recommends: ArrayList<Article>,
    val googleMapInfo: SpotDetailGoogleMapInfo?,
    val saveInfo: MyGroupSaveInfo?,
    val isFavorite: Boolean
)
