/*
 * Spot-article arguments; the coordinates and both ids are Optional.Present.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

/**
 * mode may be Absent, and vcConvertFlg is typed Optional.Absent with that as its default, so it
 * never carries a value.
 */
data class BffSpotArticleRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val contentId: Optional.Present<String?>,
    val contentsProviderId: Optional.Present<String?>,
    val mode: Optional<String?>,
    val vcConvertFlg: Optional.Absent = Optional.Absent
)
