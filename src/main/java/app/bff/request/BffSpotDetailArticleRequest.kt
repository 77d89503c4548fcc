package app.bff.request

import app.bff.param.Code

/**
 * contentLat and contentLng are separate from lat and lng, and both pairs are required.
 */
data class BffSpotDetailArticleRequest (
    val lat: Code,
    val lng: Code,
    val facilityName: Code,
    val contentLat: Code,
    val contentLng: Code
)
