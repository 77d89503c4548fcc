/*
 * Spot-detail article arguments that pair the caller's lat and lng with facilityName and the
 * content's contentLat and contentLng; all five fields are Optional.Present.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffSpotDetailArticleRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val facilityName: Optional.Present<String?>,
    val contentLat: Optional.Present<String?>,
    val contentLng: Optional.Present<String?>
)
