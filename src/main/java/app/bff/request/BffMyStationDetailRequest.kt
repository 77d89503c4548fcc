package app.bff.request

import app.bff.param.Code

/**
 * Two requests are equal only when all five fields match, including direction.
 */
data class BffMyStationDetailRequest (
    val lat: Code,
    val lng: Code,
    val nodeId: Code,
    val linkId: Code,
    val direction: Code
)
