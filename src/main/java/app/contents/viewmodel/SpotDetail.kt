/*
 * Pairs a possibly missing article with its place; SpotDetailViewModel.spotMapper builds one for
 * each article value.
 */
package app.contents.viewmodel

import zallato.`fun`.myroute.entity.PlaceInfo
import app.model.SpotDetailArticle

data class SpotDetail(
    val article: SpotDetailArticle?,
    val placeInfo: PlaceInfo
)
