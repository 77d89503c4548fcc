package app.bff.request

import app.bff.param.Code
import app.bff.param.Flag

/**
 * Positional calls follow this order: lat, then lng, then mobileId.
 */
data class BffMapSearchTopRequest (
    val lat: Flag,
    val lng: Flag,
    val mobileId: Code
)
